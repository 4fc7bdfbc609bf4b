package com.cyrarex.kakalib.posterscanning;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A recognised poster as the poster search answers it: its card number, picture id, title and
 * actions, with the answer's JSON.
 */
public class KakaLibScanningModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean shouldUnzipFromJson;

    public String json;

    public int cardNumber;

    public String imgId;

    public String title;

    public ArrayList<KakaLibScanningActionModel> actionList;
}
