package com.taobao.detail.domain.component;

import java.util.ArrayList;
import java.util.List;

/** An input of which any number of choices are taken. */
public class CheckBox extends BaseInputView {

    public List<Element> elements = new ArrayList<Element>();
}
