/*
 * Builds the data logic that pages comments for one item and rebuilds its request parameters for
 * each filter. The constructor creates an image pool binder, a CommentDataSource and a
 * ListDataLogic given one Parameter object. reloadWithFilter clears the data, refills that
 * Parameter object and asks for the next page. resume, pause and destroy drive the image binder's
 * lifecycle.
 */
package com.taobao.android.detail.fragment.comment.helper;

import android.app.Application;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.datalogic.ListDataLogic;
import android.taobao.imagebinder.ImagePoolBinder;
import android.taobao.util.Parameter;

import com.taobao.android.detail.model.comment.CommentDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 详情页面的评论的业务
 */
public class DetailCommentBusiness {
    /**
     * Six filter keys; all but "all" also have a rate code below, and reloadWithFilter
     * additionally accepts "TagFilter".
     */
    public static final List<String> filterTypes = new ArrayList<String>(6);

    static {
        filterTypes.add("all");
        filterTypes.add("good");
        filterTypes.add("normal");
        filterTypes.add("bad");
        filterTypes.add("withpic");
        filterTypes.add("reask");
    }

    /**
     * Maps filter keys to rateType values; "all" is absent because neither it nor "TagFilter"
     * sends a rateType.
     */
    private static Map<String, String> rateTypeCodes = new HashMap<String, String>();

    static {
        rateTypeCodes.put("good", "1");
        rateTypeCodes.put("normal", "0");
        rateTypeCodes.put("bad", "-1");
        rateTypeCodes.put("withpic", "3");
        rateTypeCodes.put("reask", "2");
    }

    private ListDataLogic dataLogic;
    private Parameter params;
    private String itemId;
    private ImagePoolBinder imageBinder;

    public DetailCommentBusiness(Application application, String itemId) {

        this.itemId = itemId;

        imageBinder = new ImagePoolBinder("detail_comment", application, 1, 1);
        // The binder is passed into the data logic below, so both share one image pool.
        imageBinder.setmInGPUMode(true);

        final CommentDataSource source = new CommentDataSource(0, application, PageDataObject.class);
        dataLogic = new ListDataLogic(null, source, 2, imageBinder);
        params = new Parameter();
        dataLogic.setParam(params);
    }


    public ListDataLogic getDataLogic() {

        return dataLogic;
    }

    public void resume() {

        if (imageBinder != null) {
            imageBinder.resume();
        }
    }

    public void pause() {

        if (imageBinder != null) {
            imageBinder.pauseDownload();
            imageBinder.flushImg2Cache();
            imageBinder.stop();
        }
    }

    public void destroy() {


        dataLogic = null;
        params = null;
        itemId = null;
        if (imageBinder != null) {
            imageBinder.destroy();
            imageBinder = null;
        }
    }

    public void reloadWithFilter(String type, String tagValue) {


        dataLogic.clear();
        params.clearParam();
        params.putParam("hasRateContent", "1");//评价正文不为空
        params.putParam("hasPic", "1");//需要图片
        if (type.equals("TagFilter") && tagValue != null) {
            params.putParam("expression", tagValue);
        }
        if (!(type.equals("all") || type.equals("TagFilter"))) {
            params.putParam("rateType", rateTypeCodes.get(type));
        }
        params.putParam("auctionNumId", itemId);
        dataLogic.nextPage();
    }
}
