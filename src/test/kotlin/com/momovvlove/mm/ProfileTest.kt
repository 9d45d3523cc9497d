package com.momovvlove.mm

import api.ImageUploader
import app.data.UserRepository
import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

/** The signed-in user's own profile: what is saved and uploaded comes back. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Test
    fun savedFieldsAndUploadedFilesComeBack() {
        Host.withBackend().launcher().run().signIn()
        val id = Backend.user("13800138000")!!.id
        val picture = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val url = ImageUploader.uploadNow(picture.path)!!
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(url).readBytes())

        val repository = UserRepository.instance
        runBlocking {
            repository.updateUserInfo(id, "新名字", "$url,$url", null, url, null, "你好", null, null, "2", "170", null, null,
                "杭州", null, "教师", null, null, null, null, null, "2000-01-01", null, null, null, null, "阳光,音乐")
        }
        val info = runBlocking { repository.api.getUserInfo(id) }.data!!
        assertEquals(listOf("新名字", url, "你好", "2", "170", "杭州", "教师", "2000-01-01", "阳光,音乐"),
            listOf(info.nickname, info.avatar, info.bio, info.emotion, info.height, info.hometown, info.occupation, info.birthday, info.label))
        assertEquals(listOf(url, url), info.backgroundimages)
    }
}
