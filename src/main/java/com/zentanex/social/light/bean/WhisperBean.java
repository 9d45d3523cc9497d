/*
 * Holds a list of short posts; both classes are Serializable, so a WhisperBean with its posts can
 * go into a Bundle or Intent extra, because Java serialization requires every Whisper in the list
 * to be serializable too.
 */
package com.zentanex.social.light.bean;

import java.io.Serializable;
import java.util.List;

/** The whispers (short posts) of assets/whisper.json; also the posts of a topic. */
public class WhisperBean implements Serializable {
    /**
     * Stays null until it is filled or set through setWhisper.
     */
    private List<Whisper> whisper;

    public List<Whisper> getWhisper() {
        return whisper;
    }

    public void setWhisper(List<Whisper> whisper) {
        this.whisper = whisper;
    }

    /** One post: its text, time label, author, counts and an optional picture. */
    public static class Whisper implements Serializable {
        /**
         * All seven fields are text, counts included (for example "12" comments); the capitalised
         * names are used as they stand.
         */
        private String ContentText;
        private String UpLoadTime;
        private String UserName;
        private String UserIconUrl;
        /**
         * Comment and praise counts are strings, so anything doing arithmetic on them must parse
         * them first.
         */
        private String CommentNum;
        private String PraiseNum;
        /**
         * The picture is optional and can be null or empty.
         */
        private String ContentPic;

        public String getContentText() {
            return ContentText;
        }

        public void setContentText(String contentText) {
            ContentText = contentText;
        }

        public String getUpLoadTime() {
            return UpLoadTime;
        }

        public void setUpLoadTime(String upLoadTime) {
            UpLoadTime = upLoadTime;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserIconUrl() {
            return UserIconUrl;
        }

        public void setUserIconUrl(String userIconUrl) {
            UserIconUrl = userIconUrl;
        }

        public String getCommentNum() {
            return CommentNum;
        }

        public void setCommentNum(String commentNum) {
            CommentNum = commentNum;
        }

        public String getPraiseNum() {
            return PraiseNum;
        }

        public void setPraiseNum(String praiseNum) {
            PraiseNum = praiseNum;
        }

        public String getContentPic() {
            return ContentPic;
        }

        public void setContentPic(String contentPic) {
            ContentPic = contentPic;
        }
    }
}
