package com.zentanex.social.video.persistence;

import android.content.Context;

import d4.j_2;
import d4.p_2;
import d4.x_2;

import dao.HobbyDao;
import dao.HobbyDao_Impl;
import dao.ProfileRepository;
import dao.UserDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class YemiDatabase_Impl extends YemiDatabase {
    public volatile ProfileRepository _profileRepository;

    public volatile HobbyDao _hobbyDao;

    @Override
    public g4.b_2 d(final j_2 configuration) {
        final x_2 _openCallback = new x_2(configuration, new x_2.a_2(1) {
            // Compares the schema found in the database with the one the entities expect.
            @Override
            public x_2.b_2 a(final g4.a_2 db) {
                // Any change to a column's name, type or the other arguments must match the
                // YemiUser fields, or this comparison fails on existing databases. userid is the
                // only entry here with 1 in the fourth argument.
                final HashMap<String, f4.e_2.a_2> _columnsYemiUser = new HashMap<String, f4.e_2.a_2>(10);
                _columnsYemiUser.put("userid", new f4.e_2.a_2("userid", "TEXT", true, 1, null, 1));
                _columnsYemiUser.put("yxId", new f4.e_2.a_2("yxId", "TEXT", true, 0, null, 1));
                _columnsYemiUser.put("name", new f4.e_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsYemiUser.put("male", new f4.e_2.a_2("male", "INTEGER", true, 0, null, 1));
                _columnsYemiUser.put("age", new f4.e_2.a_2("age", "INTEGER", true, 0, null, 1));
                _columnsYemiUser.put("avatar", new f4.e_2.a_2("avatar", "TEXT", true, 0, null, 1));
                _columnsYemiUser.put("signature", new f4.e_2.a_2("signature", "TEXT", true, 0, null, 1));
                _columnsYemiUser.put("hobby", new f4.e_2.a_2("hobby", "TEXT", true, 0, null, 1));
                _columnsYemiUser.put("follow", new f4.e_2.a_2("follow", "INTEGER", true, 0, null, 1));
                _columnsYemiUser.put("block", new f4.e_2.a_2("block", "INTEGER", true, 0, null, 1));
                final HashSet<f4.e_2.b_2> _foreignKeysYemiUser = new HashSet<f4.e_2.b_2>(0);
                final HashSet<f4.e_2.d_2> _indicesYemiUser = new HashSet<f4.e_2.d_2>(0);
                final f4.e_2 _infoYemiUser = new f4.e_2("yemi_user", _columnsYemiUser, _foreignKeysYemiUser, _indicesYemiUser);
                final f4.e_2 _existingYemiUser = f4.e_2.a(db, "yemi_user");
                // The first mismatch returns at once, so yemi_hobby is not compared while
                // yemi_user differs. The message carries both the expected and the found form.
                if (!_infoYemiUser.equals(_existingYemiUser)) {
                    return new x_2.b_2(false, "yemi_user(com.zentanex.social.video.persistence.YemiUser).\n"
                            + " Expected:\n" + _infoYemiUser + "\n"
                            + " Found:\n" + _existingYemiUser);
                }
                final HashMap<String, f4.e_2.a_2> _columnsYemiHobby = new HashMap<String, f4.e_2.a_2>(3);
                // id is the only yemi_hobby entry with 1 in the fourth argument.
                _columnsYemiHobby.put("id", new f4.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsYemiHobby.put("name", new f4.e_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsYemiHobby.put("checked", new f4.e_2.a_2("checked", "INTEGER", true, 0, null, 1));
                final HashSet<f4.e_2.b_2> _foreignKeysYemiHobby = new HashSet<f4.e_2.b_2>(0);
                final HashSet<f4.e_2.d_2> _indicesYemiHobby = new HashSet<f4.e_2.d_2>(0);
                final f4.e_2 _infoYemiHobby = new f4.e_2("yemi_hobby", _columnsYemiHobby, _foreignKeysYemiHobby, _indicesYemiHobby);
                final f4.e_2 _existingYemiHobby = f4.e_2.a(db, "yemi_hobby");
                if (!_infoYemiHobby.equals(_existingYemiHobby)) {
                    return new x_2.b_2(false, "yemi_hobby(com.zentanex.social.video.persistence.YemiHobby).\n"
                            + " Expected:\n" + _infoYemiHobby + "\n"
                            + " Found:\n" + _existingYemiHobby);
                }
                // This is reached only when both tables match.
                return new x_2.b_2(true, null);
            }
        }, "7cfa135b6ce14fb9cbee5c4d0bc66bcc", "8f1caa325afbf998a8b00e7ba161876e");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // The check runs after the callback is built, so a null context still fails before any
        // helper is created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new h4.b_2(_context, _name, _openCallback, false);
    }

    @Override
    public p_2 c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The two maps are empty, so no shadow tables or views are tracked, only yemi_user and
        // yemi_hobby.
        return new p_2(this, _shadowTablesMap, _viewTables, "yemi_user","yemi_hobby");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Both DAO types map to empty lists, so neither declares type converters.
        _typeConvertersMap.put(ProfileRepository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HobbyDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends e4.a_2>> f() {
        final HashSet<Class<? extends e4.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends e4.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<e4.b_2> e(
            final Map<Class<? extends e4.a_2>, e4.a_2> autoMigrationSpecs) {
        // There are no automatic migration specs or migrations, so both results are always empty.
        return Arrays.asList(new e4.b_2[0]);
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked read see only a fully built
     * instance, so each database object creates at most one UserDao_Impl, and it is returned as
     * the ProfileRepository.
     */
    @Override
    public ProfileRepository profileRepository() {
        if (_profileRepository != null) {
            return _profileRepository;
        } else {
            synchronized(this) {
                // This is checked again under the lock because another thread may have set the
                // field between the first check and entering the block.
                if(_profileRepository == null) {
                    _profileRepository = new UserDao_Impl(this);
                }
                return _profileRepository;
            }
        }
    }

    @Override
    public HobbyDao hobbyDao() {
        if (_hobbyDao != null) {
            return _hobbyDao;
        } else {
            synchronized(this) {
                if(_hobbyDao == null) {
                    _hobbyDao = new HobbyDao_Impl(this);
                }
                return _hobbyDao;
            }
        }
    }
}
