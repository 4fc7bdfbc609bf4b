/*
 * Data holder for a post's detail in an MTOP response, with public fields for post info, author
 * info, text, images and tags, and no logic beyond toString.
 */
package com.taobao.cun.bundle.community.mtop.response.model;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PostDetailModel implements IMTOPDataObject{
	
	//基本信息模块
	//主键
	public String id;
	//应用id
	public String app_id;
	//应用名称
	public String app_name;
	//分类id
	public String cat_id;
	//分类名称
	public String cat_name;
	//帖子类型，0=非模板贴
	public int template;
	public int type;
	//图文混排 1 = 纯文本混排 2
	public int content_type;
	//是否锁贴
	public String discuss_lock;
	//是否关注
	public boolean is_followed;
	public boolean is_owner;
	//是否点赞
	public boolean is_digg;
	//是否收藏
	public boolean is_mark;
	//收藏数
	public int mark_num;
	//点赞数
	public int digg_num;
	//评论数
	public int comment_num;
	//查看数
	public int view_num;
	public int good;
	public int top;
	//帖子摘要
	public String summary;
	//创建时间
	public String gmt_create;
	//相对之前，如1分钟前
	public String display_gmt_create;
	//位置
	public String location;
	//查看用户的数量
	public String read_num;
	//帖子的标题
	public String title;
	//额外信息，直接透传活动的json字符串
	public String extra_info;
	public boolean is_pass;
	public boolean deleted;
	public boolean can_good;
	//小二个人discuss数量，如果不需要debug，可以不用管
	public String user_discuss_num;
	public boolean is_mute;//是否禁言
	public String ext_link_label;//外链自定义名
	public String ext_link;//外链url
	public String ext_uniq_id;//外链uniqId
	public int user_pass_discuss_num;//通过的主题贴数量
	
	/**
	 * Unlike the boolean can_delete below, this permission is held as a String.
	 */
	public String can_delete_comment;//是否可以删除评论
	
	//用户信息部分
	public String user_id;
	public String user_nick;
	public String user_avatar;
	public boolean can_top;
	public boolean can_pass;
	public boolean can_delete;
	public String v_flag;
	public String v_desc;
	public String community_id;
	public String community_name;

	//1.文本区
	public String content;
	/**
	 * Uses the nested PostDetailModel.ImageModel, a separate class from CommentModel.ImageModel,
	 * though both carry only a url.
	 */
	public List<ImageModel> images;
	
	//标签
	public List<TopicModel> tag_list;
	
	public static class ImageModel implements IMTOPDataObject{
		public String url;
	}

    /**
     * Delegates to Object's default, so the result is the class name and hash code, not the field
     * values.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
