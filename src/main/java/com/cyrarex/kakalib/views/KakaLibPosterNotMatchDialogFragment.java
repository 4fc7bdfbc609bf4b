/*
 * Shows the poster-not-match layout. newInstance hands back a single shared instance, which it
 * creates on the first call.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.kakalib.util.KakaLibResourceUtil;

public class KakaLibPosterNotMatchDialogFragment extends KaDialogFragment{
    /**
     * This static field keeps the instance between calls, so every caller of newInstance gets the
     * same fragment object.
     */
    private static KakaLibPosterNotMatchDialogFragment posterNotMatchDialogFragment = null;

    public static KakaLibPosterNotMatchDialogFragment newInstance() {

        if (posterNotMatchDialogFragment == null) {
            posterNotMatchDialogFragment = new KakaLibPosterNotMatchDialogFragment();
        }
        return posterNotMatchDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(), "kakalib_poster_not_match_dialog", 2130903061), container, false);
        return result;
    }
}
