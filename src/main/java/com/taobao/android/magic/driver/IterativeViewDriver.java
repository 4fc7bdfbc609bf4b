/*
 * Builds a list row for an iterative template: an optional header, one child per item of a
 * collection resolved from the data, and an optional footer. These are stacked in a vertical
 * LinearLayout inside a FrameLayout row. createView requests every template that is not cached and
 * counts them in pendingCount. Each onLoaded call decrements that count, and the last call
 * inflates all views; a null template or any failure falls back to a native view from the
 * ViewRestorer. status keeps bindData idle while loading and makes onLoaded ignore calls once the
 * row is built.
 */
package com.taobao.android.magic.driver;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taobao.android.magic.template.TemplateDescriptor;

import java.util.Collection;

import unnamed.DataResolver;
import unnamed.DynamicRenderer;
import unnamed.TemplateLoader;
import unnamed.ViewDriver;
import unnamed.ViewRestorer;

public class IterativeViewDriver implements ViewDriver, TemplateLoader.LoadListener {

	/**
	 * PENDING until createView, RUNNING while template requests are outstanding, FINISHED once
	 * views are built or the fallback was tried.
	 */
	enum Status {
		PENDING,
		RUNNING,
		FINISHED
	}

	private static final String TAG = IterativeViewDriver.class.getName();

	private Status status = Status.PENDING;

	/**
	 * judge which kind of view need to bind
	 */
	private DefaultViewDriver.Ready readyState = DefaultViewDriver.Ready.NOT_READY;

	/**
	 * for bind data
	 */
	private boolean started = false;
	/**
	 * Templates requested but not yet reported; onLoaded builds only when this is no longer above
	 * zero.
	 */
	private int pendingCount = 0;
	private TemplateDescriptor descriptor;


	/**
	 * When present, the header is child 0 of container, which shifts item children by one in
	 * bindData.
	 */
	private View headerView;
	private View footerView;
	/**
	 * for restore
	 */
	private View nativeView;
	/**
	 * Set by createView and bindData; onLoaded resolves the collection from it and binds it.
	 */
	private Object data;

	private LinearLayout container;

	private ViewRestorer nativeRestorer;
	private DynamicRenderer dynamicRenderer;
	private Context context;

	public IterativeViewDriver(Context context, DynamicRenderer dynamicRenderer, ViewRestorer nativeRestorer) {
		this.context = context;
		this.dynamicRenderer = dynamicRenderer;
		this.nativeRestorer = nativeRestorer;
	}

	@Override
	public View createView(TemplateDescriptor descriptor, Object data) {
		// Both are kept because onLoaded may run later and needs the descriptor and the data.
		this.descriptor = descriptor;
		this.data = data;
		// make a container
		container = new LinearLayout(this.context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

		FrameLayout rootView = new FrameLayout(context);
		rootView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		rootView.addView(container);

		/**
		 * request the header, footer and iteration pattern templates
		 * that are not loaded yet
		 */
		String[] templates = {
				descriptor.getIterativeParam().headerTemplate,
				descriptor.getIterativeParam().footerTemplate,
				descriptor.getIterativeParam().templateA,
				descriptor.getIterativeParam().templateB,
		};
		for (String template: templates) {
			// Null template names are skipped, and cached ones are not requested or counted.
			if (template != null && TemplateLoader.get(template) == null) {
				TemplateLoader.request(template, this);
				pendingCount++;
			}
		}
		if (pendingCount == 0) {
			// All templates are cached, so the row is built synchronously by passing a non-null
			// placeholder. pendingCount becomes -1, which still passes the check in onLoaded.
			// started stays false, so onLoaded's finally block neither binds nor fades, and the
			// caller's own bindData does the binding.
			onLoaded("fake");
		} else {
			// started marks asynchronous loading, so the final onLoaded binds the stored data and
			// fades the row in.
			started = true;
			status = Status.RUNNING;
		}
		return rootView;
	}

	@Override
	public void bindData(View nativeView, Object data) {
		this.data = data;
		// While RUNNING the container is empty; the data stored above is bound later by onLoaded.
		if (status == Status.RUNNING) {
			return;
		}

		if (readyState == DefaultViewDriver.Ready.DYNAMIC_READY) {
			int index = 0;
			if (headerView != null) {
				dynamicRenderer.bind(headerView, data);
			}
			if (footerView != null) {
				dynamicRenderer.bind(footerView, data);
			}
			Collection collection = (Collection) DataResolver.resolve(data, this.descriptor.getIterativeParam()
					.collectionKey);
			if (collection == null) {
				return;
			}
			// Items bind to children in order after the header; for example, with a header, item 0
			// goes to child 1 and item 2 to child 3.
			int offset = headerView == null ? 0 : 1;
			for (Object item : collection) {
				try {
					View view = container.getChildAt(offset + index++);
					dynamicRenderer.bind(view, item);
				} catch (Throwable t) {
					// A failing bind stops binding the remaining items.
					Log.e(TAG, "dynamic bind exception: ");
					return;
				}
			}
		} else if (readyState == DefaultViewDriver.Ready.NATIVE_READY) {
			nativeRestorer.restoreToNativeBind(this.nativeView, this.data);
		}
	}

	@Override
	public void onLoaded(Object object) {
		// Callbacks that arrive after the row was built or fell back are ignored.
		if (status == Status.FINISHED) {
			return;
		}

		try {
			// A null object means a template failed to load; the throw goes straight to the native
			// fallback in the catch block.
			if (object == null) {
				// even one object is null, nativeRestorer for this task
				throw new RuntimeException();
			}
			// For example, with three requests the first two calls return at counts 2 and 1, and
			// the third one builds.
			pendingCount--;
			if (pendingCount > 0) {
				return;
			}
			status = Status.FINISHED;

			/**
			 * check iterative collection key
			 */
			String collectionKey = this.descriptor.getIterativeParam().collectionKey;
			Collection collection = (Collection) DataResolver.resolve(this.data, collectionKey);
			// A missing collection also leads to the native fallback.
			if (collection == null) {
				throw new RuntimeException();
			}

			/**
			 * header view
			 */
			String headerKey = this.descriptor.getIterativeParam().headerTemplate;
			if (headerKey != null) {
				byte[] view = (byte[]) TemplateLoader.get(headerKey);
				try {
					this.headerView = dynamicRenderer.inflate(view);
				} catch (Throwable t) {
					Log.e(TAG, "dynamic make exception: ", t);
					throw new RuntimeException();
				}
			}

			/**
			 * footer view
			 */
			String footerKey = this.descriptor.getIterativeParam().footerTemplate;
			if (footerKey != null) {
				byte[] view = (byte[]) TemplateLoader.get(footerKey);
				try {
					this.footerView = dynamicRenderer.inflate(view);
				} catch (Throwable t) {
					Log.e(TAG, "dynamic make exception: ", t);
					throw new RuntimeException();
				}
			}

			/**
			 * iteration pattern
			 */
			TemplateDescriptor.IterativeParam.Pattern pattern = this.descriptor.getIterativeParam().pattern;
			String A = this.descriptor.getIterativeParam().templateA;
			String B = this.descriptor.getIterativeParam().templateB;

			byte[] a = (byte[]) TemplateLoader.get(A);
			byte[] b = (byte[]) TemplateLoader.get(B);

			// Children are added in the order header, items, footer; an empty collection leaves
			// only the header and footer.
			if (this.headerView != null) {
				this.container.addView(this.headerView);
			}
			int count = collection.size();
			for (int index = 0; index < count; index++) {
				Object appliedTemplateData = applyPattern(pattern, a, b, index, count);
				View childView;
				try {
					childView = dynamicRenderer.inflate((byte[]) appliedTemplateData);
				} catch (Throwable t) {
					Log.e(TAG, "dynamic make child view exception: ", t);
					// Partly added children, including the header, are cleared so the native
					// fallback is the only child.
					this.container.removeAllViews();
					throw new RuntimeException();
				}
				if (childView == null) {
					this.container.removeAllViews();
					throw new RuntimeException();
				}
				this.container.addView(childView);
			}

			if (this.footerView != null) {
				this.container.addView(this.footerView);
			}
			readyState = DefaultViewDriver.Ready.DYNAMIC_READY;
			status = Status.FINISHED;
		} catch (Throwable t) {
			// If the restorer is absent or returns null, the container stays empty and readyState
			// stays NOT_READY.
			if (this.nativeRestorer != null) {
				this.nativeView = this.nativeRestorer.restoreToNativeMake(data);
				if (this.nativeView != null) {
					this.container.addView(this.nativeView);
					readyState = DefaultViewDriver.Ready.NATIVE_READY;
				}
			}
			status = Status.FINISHED;
		} finally {
			// Binding and fade-in happen only when loading finished asynchronously and produced
			// content.
			if (this.container.getChildCount() != 0 && started) {
				bindData(null, data);
				DefaultViewDriver.fadeIn(this.container);
			}
		}
	}

	/**
	 * picks template A or B for the item at index according to the pattern
	 */
	private Object applyPattern(TemplateDescriptor.IterativeParam.Pattern pattern, Object A, Object B, int index, int count) {
		// Other patterns use A for every item. With count 4, AAAB gives A A A B, ABAB gives A B A
		// B, ABBA gives A B B A, and ABBB gives A B B B. With count 1, AAAB gives B because index
		// 0 is also the last index.
		Object object = A;
		switch (pattern) {
			case AAAB:
				object = index == count - 1 ? B : A;
				break;
			case ABAB:
				object = index % 2 == 0 ? A : B;
				break;
			case ABBA:
				object = index == 0 || index == count - 1 ? A : B;
				break;
			case ABBB:
				object = index == 0 ? A : B;
				break;
		}
		return object;
	}
}
