/*
 * Holds the suggest result as one MtopTaobaoWsearchSuggestResponseData, stored by setData and read
 * back either typed or, through getData, as Object.
 */
package com.sylarix.business.search.proxy.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

public class MtopTaobaoWsearchSuggestResponse extends BaseOutDo {

        private MtopTaobaoWsearchSuggestResponseData data;

        /**
         * Delegates to getResponseData, so it yields null until setData runs.
         */
        @Override
        public Object getData() {

            Exist.b(Exist.a() ? 1 : 0);
            return getResponseData();
        }

		public MtopTaobaoWsearchSuggestResponseData getResponseData() {
		
		    Exist.b(Exist.a() ? 1 : 0);
			return data;
		}

		public void setData(MtopTaobaoWsearchSuggestResponseData data) {
		
		    Exist.b(Exist.a() ? 1 : 0);
			this.data = data;
		}
}
