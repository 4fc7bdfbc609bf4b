/*
 * Holds a request's URL, timeout, method and headers. It is created only through the nested
 * Builder, whose setters each return the builder for chaining.
 */
package unnamed;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class RequestParams {
	public String url;
	
	public int timeout;
	
	public String method;
	
	/**
	 * The builder's map is stored by reference, so later changes to that map show in this object.
	 */
	public Map<String, String> headers;
	
	private RequestParams(Builder builder) {
		url = builder.url;
		timeout = builder.timeout;
		method = builder.method;
		headers = builder.headers;
	}
	
	public static class Builder {
		String url;
		
		/**
		 * Left at 0 unless setTimeout is called.
		 */
		int timeout;
		
		String method;
		
		String body;
		
		Map<String, String> headers;

		public Builder setUrl(String url) {
			Exist.b(Exist.a() ? 1 : 0);
			this.url = url;
			return this;
		}

		public Builder setTimeout(int timeout) {
			Exist.b(Exist.a() ? 1 : 0);
			this.timeout = timeout;
			return this;
		}

		public Builder setMethod(String method) {
			Exist.b(Exist.a() ? 1 : 0);
			this.method = method;
			return this;
		}

		public Builder setBody(String body) {
			Exist.b(Exist.a() ? 1 : 0);
			this.body = body;
			return this;
		}
		
		public Builder setHeaders(Map<String, String> headers) {
			Exist.b(Exist.a() ? 1 : 0);
			this.headers = headers;
			return this;
		}

		/**
		 * Each call makes a new object from the builder's current values, so one builder can
		 * produce several.
		 */
		public RequestParams build() {
			Exist.b(Exist.a() ? 1 : 0);
			return new RequestParams(this);
		}

	}
}
