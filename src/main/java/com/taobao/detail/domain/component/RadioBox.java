package com.taobao.detail.domain.component;

import java.util.ArrayList;
import java.util.List;

/** An input of which one choice is taken. */
public class RadioBox extends BaseInputView {

    public List<Element> elements = new ArrayList<Element>();
}
