/*
 * Holds the content behind one item, split into article, rich-document and video lists that Gson
 * fills. The getters give a single summary of it: each checks the three lists in the fixed order
 * article, document, video, reads the matching field of the first entry in the first list that
 * passes its has-check, and returns null when none does. For example, an article list whose first
 * id is blank is skipped, so a document list with a non-blank first id supplies the id, title,
 * text and image.
 */
package com.calralix.daran.core.model.response;

import util.StringUtils;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * this class hold Content
 */
public class Content implements Serializable {

    @SerializedName("contentRootId")
    public String id;

    @SerializedName("videoContents")
    public List<Video> videoContents;

    @SerializedName("richDocumentContents")
    public List<Document> richDocumentContents;

    @SerializedName("articleContents")
    public List<Article> articleContents;

    /**
     * The id returned is non-blank whenever it is not null, because the has-checks reject blank
     * first ids.
     */
    public String getContentId(){
        if(hasArticleContent()){
            return articleContents.get(0).id;
        }else if(hasDocumentContent()){
            return richDocumentContents.get(0).id;
        }else if(hasVideoContent()){
            return videoContents.get(0).id;
        }

        return null;
    }

    public String getTitle(){
        if(hasArticleContent()){
            return articleContents.get(0).title;
        }else if(hasDocumentContent()){
            return richDocumentContents.get(0).title;
        }else if(hasVideoContent()){
            return videoContents.get(0).title;
        }

        return null;
    }

    public String getContentText(){
        if(hasArticleContent()){
            return articleContents.get(0).description;
        }else if(hasDocumentContent()){
            return richDocumentContents.get(0).description;
        }else if(hasVideoContent()){
            return videoContents.get(0).description;
        }

        return null;
    }

    /**
     * Unlike the id, the image URL of the chosen entry may itself be null or blank.
     */
    public String getImageUrl(){
        if(hasArticleContent()){
            return articleContents.get(0).imageUrl;
        }else if(hasDocumentContent()){
            return richDocumentContents.get(0).imageUrl;
        }else if(hasVideoContent()){
            return videoContents.get(0).imageUrl;
        }

        return null;
    }

    public boolean hasArticleContent(){
        // Only the first element decides; a blank first id makes the whole list count as absent
        // even if later entries have ids.
        return articleContents != null && !articleContents.isEmpty() && !StringUtils.isBlank(articleContents.get(0).id);
    }

    public boolean hasDocumentContent(){
        return richDocumentContents != null && !richDocumentContents.isEmpty() && !StringUtils.isBlank(richDocumentContents.get(0).id);
    }

    public boolean hasVideoContent(){
        return videoContents != null && !videoContents.isEmpty() && !StringUtils.isBlank(videoContents.get(0).id);
    }

    /**
     * The three entry types differ only in their extra name and URL fields and in the JSON key of
     * their id.
     */
    public static class Article implements Serializable {

        @SerializedName("articleContentId")
        public String id;
        public String title;
        public String description;
        public String imageUrl;

    }

    public static class Document implements Serializable {

        @SerializedName("richDocumentContentId")
        public String id;
        public String title;
        public String description;
        public String documentName;
        public String documentUrl;
        public String imageUrl;

    }

    public static class Video implements Serializable {

        @SerializedName("videoContentId")
        public String id;
        public String title;
        public String description;
        public String videoName;
        public String videoUrl;
        public String imageUrl;

    }


}
