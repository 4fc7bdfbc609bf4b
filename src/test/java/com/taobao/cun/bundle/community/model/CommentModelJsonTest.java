/*
 * Round-trips a community comment through fastjson. The API's snake-case JSON fills CommentModel,
 * its child comment and its replies, and writing the model back emits the same JSON names. The
 * local reply list set before writing is left out of the output, so parsing that output leaves it
 * null.
 */
package com.taobao.cun.bundle.community.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import java.util.ArrayList;

/** A comment as the community API sends it is read into CommentModel by its JSON names and written back. */
public class CommentModelJsonTest {

    /**
     * The replies arrive under child_comment.items but are read into replys; can_delete and
     * is_owner are booleans, while top is sent as a string.
     */
    private static final String ANSWER = "{\"id\":\"c1\",\"content\":\"good seeds\",\"can_delete\":true,"
            + "\"user_nick\":\"farmer\",\"top\":\"0\",\"child_comment\":{\"has_more\":true,"
            + "\"items\":[{\"id\":\"r1\",\"content\":\"agreed\",\"is_owner\":true}]}}";

    @Test
    public void parsedAndWrittenBack() {
        CommentModel comment = JSON.parseObject(ANSWER, CommentModel.class);
        assertEquals("c1", comment.id);
        assertEquals("farmer", comment.userNick);
        assertTrue(comment.canDelete);
        assertTrue(comment.childComment.hasMore);
        ReplyModel reply = comment.childComment.replys.get(0);
        assertEquals("agreed", reply.content);
        assertTrue(reply.isOwner);

        // Filled only so the test can show that the written text leaves it out.
        comment.childComment.localReplys = new ArrayList<ReplyModel>();
        comment.childComment.localReplys.add(reply);
        String text = JSON.toJSONString(comment);
        assertTrue(text.contains("\"user_nick\":\"farmer\""));
        assertFalse(text.contains("localReplys"));

        CommentModel again = JSON.parseObject(text, CommentModel.class);
        assertEquals("r1", again.childComment.replys.get(0).id);
        assertNull(again.childComment.localReplys);
    }
}
