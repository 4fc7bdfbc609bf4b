/*
 * Carries one post, reports PostItemModel as its item type, and can be passed through an Android
 * Parcel. writeToParcel and the CREATOR's readFromParcel must handle the fields in exactly the
 * same order and with the same types, because Parcel reads are positional. The static
 * getPageNameByScene maps a scene constant to a page name string, and generateTopicList formats
 * the tag list for display.
 */
package com.taobao.cun.bundle.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.cun.bundle.community.ui.adapter.common.CommunityItemType;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

import java.util.List;

/**
 * 帖子后台拿过来的数据模型
 */
public class CommunityPostItemModel implements Parcelable,ICommunityItemModel {

    //默认scene=1

    public int scene = 1;              //此模型的用途场景   1-分类页面帖子列表    2-我的帖子页面
    public String id;                  //帖子id
    public String cmtCreate;           //帖子创建时间 long类型以字符串传输
    public String displayCmtCreate;     //发表的时间
    public String canDeleteComment;     //是否可删除评论
    public boolean deleted;                 //是否已经删除
    public String content;              //帖子内容
    public String title;             //标题
    public String extraInfo;            //发表人信息
    public String readNum;              //阅读数
    public String location;             //地理位置字符串
    public List<String> images;         //帖子图片列表
    public int diggNum;                 //点赞数目
    public boolean isDigg;                  //是否已赞
    public int top;                     //是否置顶
    public boolean canDelete;                 //是否可以删除
    public boolean canTop;                    //是否可以置顶
    public int commentNum;              //评论数目
    public List<String> tagList;        //话题列表
    public String catName;              //帖子类别
    public String userId;               //发表用 userId
    public String userNick;             //发表用 昵称
    public String userAvatar;           //发表用 头像 URL
    public List<String> permissions;    //操作用 权限操作集合
    public String communityName;        //社群名字 仅首页     显示用
    public String communityId;          //社群id, 仅首页     拆分用到
    public boolean isOwner;            //是否可以删除此条发表信息

    public String extraLinkUrl;        //额外链接的 url
    public String extraLinkLabel;      //额外连接的 提示标签

    /**
     * These are the allowed values of scene. The scene field itself is never written to the
     * parcel, so a model rebuilt by CREATOR always has its default scene of 1.
     */
    public static final int SCENE_CATEGORY = 1;
    public static final int SCENE_MY_POST_LIST = 2;
    public static final int SCENE_HOME_LOCAL = 3;
    public static final int SCENE_HOME_OFFICIAL = 4;

    @Override
    public CommunityItemType getItemModelType() {
        return CommunityItemType.PostItemModel;
    }

    @Override
    public String toString() {
        // This delegates to Object, so the result is the class name and hash code, not the field
        // values.
        return super.toString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    //复写对象写入parcel包的方法
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each boolean is written as an int, 1 or 0, because the matching reads below compare with
        // 1. If you add, remove or reorder a write here, you must make the same change in
        // readFromParcel, or every later field will be read from the wrong slot.
        parcel.writeString(location);
        parcel.writeInt(isDigg ? 1 : 0);
        parcel.writeString(catName);
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(userId);

        parcel.writeInt(canDelete ? 1 : 0);
        parcel.writeInt(diggNum);
        parcel.writeInt(top);
        parcel.writeInt(canTop ? 1 : 0);
        parcel.writeInt(deleted ? 1 : 0);

        parcel.writeString(content);
        parcel.writeString(displayCmtCreate);
        parcel.writeString(cmtCreate);
        parcel.writeInt(isOwner ? 1 : 0);
        // A null list is written as a null marker by Parcel.writeList, and readArrayList returns
        // null for it, so a missing tag, image or permission list stays null after the round trip.
        parcel.writeList(tagList);
        parcel.writeString(canDeleteComment);
        parcel.writeInt(commentNum);
        parcel.writeList(images);
        parcel.writeString(userNick);
        parcel.writeString(userAvatar);
        parcel.writeString(extraInfo);
        parcel.writeList(permissions);
        parcel.writeString(readNum);
        parcel.writeString(communityName);
        parcel.writeString(communityId);
        parcel.writeString(extraLinkUrl);
        parcel.writeString(extraLinkLabel);
    }

    /**
     * Android looks for a public static field named CREATOR to rebuild Parcelable objects, so both
     * its name and its modifiers are required.
     */
    public static final Parcelable.Creator<CommunityPostItemModel> CREATOR = new Parcelable.Creator<CommunityPostItemModel>(){

        @Override
        public CommunityPostItemModel createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public CommunityPostItemModel[] newArray(int i) {
            return new CommunityPostItemModel[i];
        }

        // This mirrors writeToParcel step by step. A boolean slot becomes true only when it reads
        // exactly 1, so a true isDigg written as 1 comes back true.
        private CommunityPostItemModel readFromParcel(Parcel parcel){
            CommunityPostItemModel m = new CommunityPostItemModel();
            m.location = parcel.readString();
            m.isDigg =(parcel.readInt()==1);
            m.catName = parcel.readString();
            m.id = parcel.readString();
            m.title = parcel.readString();
            m.userId = parcel.readString();

            m.canDelete =(parcel.readInt()==1);
            m.diggNum = parcel.readInt();
            m.top = parcel.readInt();
            m.canTop = (parcel.readInt()==1);
            m.deleted = (parcel.readInt()==1);

            m.content = parcel.readString();
            m.displayCmtCreate = parcel.readString();
            m.cmtCreate = parcel.readString();
            m.isOwner= (parcel.readInt()==1);
            // The loader of the Creator class is passed in for the list elements. The lists hold
            // strings, which Parcel restores without needing a custom class.
            m.tagList = parcel.readArrayList(getClass().getClassLoader());
            m.canDeleteComment=parcel.readString();
            m.commentNum=parcel.readInt();
            m.images=parcel.readArrayList(getClass().getClassLoader());
            m.userNick=parcel.readString();
            m.userAvatar=parcel.readString();
            m.extraInfo=parcel.readString();
            m.permissions=parcel.readArrayList(getClass().getClassLoader());
            m.readNum=parcel.readString();
            m.communityName=parcel.readString();
            m.communityId=parcel.readString();
            m.extraLinkUrl=parcel.readString();
            m.extraLinkLabel=parcel.readString();
            return m ;
        }
    };

    /**
     * 根据关键字scene 得知此模型的 用途场景 返回用途场景字符串
     * @return 用途字符串
     */
    public static String getPageNameByScene(int scene){
        // SCENE_CATEGORY (1) gives the post list page and SCENE_MY_POST_LIST (2) gives the my-post
        // page. Both home scenes (3 and 4), and any other value such as 0, fall through to the
        // home page name.
        String result ;

        switch (scene){
            case SCENE_CATEGORY:
                result = "Page_CunCommunityPostList";
                break;
            case SCENE_MY_POST_LIST:
                result = "Page_CunCommunityMyPost";
                break;
            case SCENE_HOME_LOCAL:
                result = "Page_CunCommunityHome";
                break;
            case SCENE_HOME_OFFICIAL:
                result = "Page_CunCommunityHome";
                break;
            default:
                result = "Page_CunCommunityHome";
                break;

        }

        return result;
    }

    /**
     * 根据话题列表,生成显示用的话题
     * 逻辑: 如果tagList为null或者大小为0, 返回""
     *      如果不为空，那么"#话题1# #话题2# "之类
     * @return 显示用的话题字符串
     */
    public String generateTopicList(){
        StringBuilder builder = new StringBuilder();
        if(tagList == null || tagList.size() == 0){
            return builder.toString();
        }

        // Every tag gets a trailing space, so the tags "a" and "b" produce "#a# #b# ", ending in a
        // space. A null or empty tag list returns "".
        for(String tag : tagList){
            builder.append("#").append(tag).append("#").append(" ");
        }
        return builder.toString();
    }

}
