/*
 * Declares the tracking calls the scanner makes: page create, resume, pause and destroy, the back
 * key, clicks on buttons, images, dialogs and list items, focus, search words, the logged-in user
 * and counted events with a book name.
 */
package com.cyrarex.kakalib.util;

/**
 * The scanner's page and click tracking, as UserTrackHelper hands it out.
 */
public interface UserTrackWrapperABS {

    void onCreatePage(String name);

    void onResumePage(String name);

    void onPausePage(String name);

    void onDestroyPage(String name);

    void onKeyBack();

    void onButtonClick(String name);

    void onButtonClick(String source, String arg);

    void onImageClick(String name);

    void onFocus(String name);

    void onDialogClick(String name);

    void updateLoginUser(String userName);

    void searchWord(String key);

    void onItemClick(String page, int index);

    /**
     * Event 2001 has its own method; the three-argument commitEvent takes any event code with the
     * same book and pay-success values.
     */
    void commitEvent2001(String book, int paySuccess);

    void commitEvent(String book, int eventCode, int paySuccess);

    void destory();

    void commitEvent(String book, String value);
}
