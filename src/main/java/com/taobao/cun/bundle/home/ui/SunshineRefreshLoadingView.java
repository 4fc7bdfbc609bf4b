/*
 * Joins a refresh layout to SunshineRefreshDrawable. It puts the drawable in an ImageView that
 * fills the given container, and it exposes a Delegate view as the refresh header. Callbacks on
 * the delegate go to the registered listeners and then drive the drawable: a pull sets progress,
 * start and reset run or stop the animator, and completion hides the container. The delegate
 * reports maxHeight, set from outside, as the header height.
 */
package com.taobao.cun.bundle.home.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.cun.ui.refreshlayout.IRefreshHeader;

import java.util.ArrayList;

public class SunshineRefreshLoadingView {

	private SunshineRefreshDrawable drawable;
	private FrameLayout container;
	private ArrayList<IRefreshListener> listeners = new ArrayList<IRefreshListener>();
	private Delegate delegate;
	private int maxHeight;

	public interface IRefreshListener {

		void onPull(float progress);

		void onStart();

		void onStop();
	}

	public SunshineRefreshLoadingView(FrameLayout container) {
		this.container = container;
		delegate = new Delegate(container.getContext());
		addDrawable(container.getContext());
	}

	private void addDrawable(Context context) {
		drawable = new SunshineRefreshDrawable(context);
		ImageView imageView = new ImageView(context);
		imageView.setImageDrawable(drawable);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
		        FrameLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.TOP;
		container.addView(imageView, params);
	}

	public class Delegate extends View implements IRefreshHeader {

		private LoadingState loadingState = LoadingState.LoadingStateIdle;

		public Delegate(Context context) {
			super(context);
			// The delegate draws nothing itself; the art is drawn in the container's ImageView.
			this.setBackgroundColor(0);
		}

		@Override
		public LoadingState getState() {
			return loadingState;
		}

		@Override
		public void onStartRefreshing() {
			for (IRefreshListener refreshListener : listeners) {
				refreshListener.onStart();
			}
			// Listeners hear of the start before the animation begins.
			drawable.start();
		}

		@Override
		public void setState(LoadingState loadingState) {
			this.loadingState = loadingState;
		}

		@Override
		public void onReset() {
			for (IRefreshListener refreshListener : listeners) {
				refreshListener.onStop();
			}
			drawable.stop();
		}

		@Override
		public void onComplete() {
			container.setVisibility(View.GONE);
		}

		@Override
		public int getHeaderHeight() {
			// Zero until setMaxHeight is called.
			return maxHeight;
		}

		@Override
		public void onPull(float progress, int y) {
			// A zero offset leaves visibility alone, so a container hidden by onComplete stays
			// hidden until the pull actually moves.
			if (y != 0) {
				container.setVisibility(View.VISIBLE);
			}
			for (IRefreshListener refreshListener : listeners) {
				refreshListener.onPull(progress);
			}
			// The pull offset in pixels also serves as the halo and icon level.
			drawable.setProgress(y, progress);
			drawable.invalidateSelf();
		}
	}

	public Delegate getDelegate() {
		return delegate;
	}

	public void addListener(IRefreshListener refreshListener) {
		listeners.add(refreshListener);
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	public void setBackground(int c) {
		container.setBackgroundColor(c);
	}
}
