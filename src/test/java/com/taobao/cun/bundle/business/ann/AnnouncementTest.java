package com.taobao.cun.bundle.business.ann;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.business.ann.view.AnnMessageActivity;
import com.taobao.cun.bundle.business.ann.view.AnnMessageDetailActivity;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityAnnModel;
import com.taobao.cun.bundle.foundation.media.ui.PreviewPhotoActivity;
import com.taobao.cun.ui.dynamic.ComponentEngine;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

/**
 * J13 announcements: the community region's announcement entry opens "annmsg/list", which lists the
 * gateway's announcements; a tap on one opens "annmsg/commDetail" with its content, where a tap on
 * a picture opens the media service's preview at it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** An announcement API's data: a JSON text (the response keeps it as a String). */
    private static String text(String json) {
        return "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theRegionEntryListsAnnouncementsAndOpensOne() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.alibaba.cuntao.notice.list", "1.0", text("{\"total\":\"1\",\"items\":[{\"id\":7,"
                + "\"title\":\"Water off on Friday\",\"publishTime\":\"2026-12-01 09:30:00\",\"user\":{\"userName\":\"Town office\"}}]}"));

        // the community region's header row, as the community bundle registered it for its announcement model
        Activity region = Robolectric.buildActivity(Activity.class).setup().get();
        BaseViewHolder<CommunityAnnModel> entry = (BaseViewHolder<CommunityAnnModel>) ComponentEngine
                .createProvider(ModelHelper.getClassName(CommunityAnnModel.class)).createHolder(region, new FrameLayout(region));
        entry.bind(0, ModelHelper.wrapData(new CommunityAnnModel("2026-12-01", "", "East Village", "Water off on Friday")), null);
        entry.itemView.findViewById(com.taobao.cun.bundle.community.R.id.ann_entrance).performClick();
        Intent opened = Shadows.shadowOf(region).getNextStartedActivity();
        assertEquals(AnnMessageActivity.class.getName(), opened.getComponent().getClassName());

        AnnMessageActivity list = Robolectric.buildActivity(AnnMessageActivity.class, opened).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.notice_list);
        JobTestSupport.waitUntil(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        int first = rows.getHeaderViewsCount();
        View row = rows.getAdapter().getView(first, null, rows);
        assertTrue(JobTestSupport.texts(row).toString(), JobTestSupport.texts(row).contains("Water off on Friday"));
        assertTrue(JobTestSupport.texts(row).toString(), JobTestSupport.texts(row).contains("2026-12-01"));

        JobTestSupport.answer(dir, "mtop.alibaba.cuntao.notice.detail", "1.0", text("{\"id\":7,\"title\":\"Water off on Friday\","
                + "\"publishTime\":\"2026-12-01 09:30:00\",\"content\":\"No water from 8 to 12 on Friday.\",\"contentImages\":["
                + "{\"identifier\":\"p1\",\"url\":\"http://img.example/p1.jpg\"},{\"identifier\":\"p2\",\"url\":\"http://img.example/p2.jpg\"}]}"));
        rows.performItemClick(row, first, rows.getAdapter().getItemId(first));
        Intent detailIntent = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(AnnMessageDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        AnnMessageDetailActivity detail = Robolectric.buildActivity(AnnMessageDetailActivity.class, detailIntent).setup().get();
        final TextView content = (TextView) detail.findViewById(R.id.ann_content);
        JobTestSupport.waitUntil(() -> content.getText().length() > 0);
        assertEquals("No water from 8 to 12 on Friday.", content.getText().toString());
        assertEquals("Water off on Friday", ((TextView) detail.findViewById(R.id.title_desc)).getText().toString());

        ((LinearLayout) detail.findViewById(R.id.pic_panel)).getChildAt(1).performClick();
        PreviewPhotoActivity preview = Robolectric.buildActivity(PreviewPhotoActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        ViewPager pager = (ViewPager) preview.findViewById(com.taobao.cun.bundle.foundation.media.R.id.activity_previewphoto_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
