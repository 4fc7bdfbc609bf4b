package com.cyrarex.kakalib.api.beans;

import com.cyrarex.kakalib.express.ExpressResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer of the express search (mtop.etao.kaka.mailtrace): the bill's trace, oldest first.
 */
public class MailTraceWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<ExpressResult> traces;

	public ArrayList<ExpressResult> getTraces() {
		return traces;
	}

	public void setTraces(ArrayList<ExpressResult> traces) {
		this.traces = traces;
	}

	@Override
	public String toString() {
		return "MailTraceWrapper{traces=" + traces + "}";
	}
}
