package com.taobao.android.detail.sdk.event.params;

import android.view.View;

import java.util.ArrayList;

/**
 * What the big-picture gallery is opened with (PopPicGalleryEvent): the pictures, the one to show
 * first and the view the popup window is laid over.
 */
public class GalleryDTO {

    /** the pictures' addresses as the caller has them */
    public ArrayList<String> imageUrls = new ArrayList<String>();

    /** the addresses sized for the screen, filled once by the gallery window */
    public ArrayList<String> resolvedUrls;

    /** the picture shown first */
    public int index;

    /** the view the gallery window is shown over */
    public View anchorView;

    /** pictures may be saved to the phone */
    public boolean canSave;

    /** the gallery reports the picture it closed on (event 20102), so the caller can follow it */
    public boolean hasScrollLimit;

    /** small pictures are sized to 160 dp instead of 310 */
    public boolean isSmallImage;
}
