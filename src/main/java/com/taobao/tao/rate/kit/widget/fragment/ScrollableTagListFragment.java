package com.taobao.tao.rate.kit.widget.fragment;

/**
 * A tag page of a pager whose list scrolls under a shared header.
 */
public class ScrollableTagListFragment extends TagListFragment {
}
