package com.cyrarex.kakalib.posterscanning;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action of a recognised poster: where it shows (x, y), its pictures and timing (cycle, time,
 * delay), the title colour, and what it does, written "type:content" (actionStr) and split into
 * actionType and actionContent.
 */
public class KakaLibScanningActionModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public int cycle;

    public long time;

    public long delay;

    public int x;

    public int y;

    public ArrayList<String> picUriList;

    public String actionStr;

    public String actionType;

    public String actionContent;

    public int titleColor;
}
