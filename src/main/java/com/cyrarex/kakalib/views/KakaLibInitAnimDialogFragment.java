/*
 * Shows a full-screen translucent dialog while the library initializes. KaKaLibConfig decides what
 * it contains: the built-in animated layout when needInitAnim is set, otherwise the layout in
 * initLayoutId, otherwise no view at all. Showing goes through the FragmentTransaction overload of
 * show, which refuses while the dialog is visible and queues a removal of this fragment before
 * handing off to the superclass. Closing goes through animOut and startAnimAndDismisDialog, which
 * play the up, down and icon animations and dismiss once the icon animation ends, or dismiss at
 * once when the animation is turned off.
 */
package com.cyrarex.kakalib.views;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyrarex.kakalib.util.KaKaLibConfig;
import com.cyrarex.kakalib.util.KakaLibLog;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.taobao.cun.R;

/**
 * 初始化动画Fragment
 *
 */
public class KakaLibInitAnimDialogFragment extends KaDialogFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// No frame plus a translucent fullscreen no-title theme lets the inflated layout cover the
		// whole screen without dialog decoration.
		setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View result = null;
		// needInitAnim takes precedence; initLayoutId is consulted only when it is false, and only
		// when the id is positive.
		if (KaKaLibConfig.needInitAnim) {
			result = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(), "kakalib_init_anim_dialog", 2130903054), container,false);
		} else if (KaKaLibConfig.initLayoutId > 0){
			// A configured layout that fails to inflate is logged and produces a null view instead
			// of propagating the exception.
			try {
				result = inflater.inflate(KaKaLibConfig.initLayoutId, container,false);
			} catch (Exception e) {
				KakaLibLog.Loge("Init", e.getLocalizedMessage());
				result = null;
			}
		}
		return result;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public synchronized void show(FragmentManager manager, String tag) {
		// A null manager does nothing; otherwise a fresh transaction is opened and passed to the
		// overload below, which does all the checks.
		if (manager != null) {
			FragmentTransaction ft = manager.beginTransaction();
			show(ft, tag);
		}
	}

	@Override
	public synchronized int show(FragmentTransaction transaction, String tag) {
		KakaLibLog.Logd("TAG","####### KakaLibInitAnimDialogFragment show");
		int result;
		// When the dialog is already visible it returns -1 and leaves the transaction untouched,
		// so a repeated show call is ignored.
		if (isVisible()) {
			KakaLibLog.Logd("TAG","####### kakaLibProductMsgDialogFragment 已存在");
			result = -1;
			return result;
		} else {
			// The removal is queued in the same transaction that the superclass show receives,
			// ahead of it.
			remove(transaction, this);

			result = super.show(transaction, tag);
		}

		return result;
	}

	public void startAnimAndDismisDialog() {
		// With the animation disabled there are no animated views to run, so the dialog is simply
		// dismissed, and only if it is currently added.
		if (!KaKaLibConfig.needInitAnim) {
			if (this != null && isAdded()) {
				dismiss();
			}
			return;
		}

		// Animations need the inflated view; without it, or once detached, the call does nothing.
		if (getView() == null || this == null || isDetached()){
			return;
		}

		View rlAnimBg = getView().findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "rlAnimBg",
				R.style.Base_TextAppearance_AppCompat_Medium));
		
		// The background is cleared before the animations start, so only the animated views stay
		// visible.
		rlAnimBg.setBackgroundColor(Color.TRANSPARENT);

		final View viewDown = getView().findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "viewInitDown",
				R.style.Base_TextAppearance_AppCompat_SearchResult_Subtitle));
		final View viewUp = getView().findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "imageViewInitUp",
				R.style.Base_TextAppearance_AppCompat_Menu));

		// The variable upAnim is reused for all three animations: up on imageViewInitUp, down on
		// viewInitDown, and icon on imageViewInitIcon.
		Animation upAnim = AnimationUtils.loadAnimation(getActivity(), KakaLibResourceUtil.getAnimByName(getActivity(), "kakalib_anim_init_up",
				R.layout._atm_talking));
		viewUp.startAnimation(upAnim);

		upAnim = AnimationUtils.loadAnimation(getActivity(), KakaLibResourceUtil.getAnimByName(getActivity(), "kakalib_anim_init_down",
				R.layout._atm_image_preview));
		viewDown.startAnimation(upAnim);

		View imageViewInitIcon = getView().findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "imageViewInitIcon",
				R.style.Base_TextAppearance_AppCompat_Small));
		upAnim = AnimationUtils.loadAnimation(getActivity(), KakaLibResourceUtil.getAnimByName(getActivity(), "kakalib_anim_init_icon",
				R.layout._atm_image_preview_item));
		imageViewInitIcon.startAnimation(upAnim);

		// At this point upAnim holds the icon animation, so only the icon animation's end triggers
		// dismiss; the other two are not tracked.
		upAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				dismiss();
			}
		});

	}

	@Override
	public void animOut() {
		startAnimAndDismisDialog();
	}

	/**
	 * Null arguments are ignored, and any exception from ft.remove is logged and swallowed so that
	 * show still reaches the superclass call.
	 */
	private void remove(FragmentTransaction ft, Fragment fragment) {
		if (ft == null || fragment == null) {
			return;
		}
		try {
			KakaLibLog.Logd("TAG","#####remove  prev initDialog");

			ft.remove(fragment);
		} catch (Exception e) {
			KakaLibLog.Loge("TAG","#####remove  prev initDialog erro" + e.getLocalizedMessage());
		}
	}

}
