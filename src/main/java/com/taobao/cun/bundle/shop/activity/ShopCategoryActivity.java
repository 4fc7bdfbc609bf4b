/*
 * Lists a seller's item categories in a grid and returns the tapped one's value to the caller as
 * the "categoryId" result extra. It reuses the seller item search with an empty category, page 0
 * and the "catdata" selector, then reads the category list from the result. An empty list shows a
 * "no categories" message without retry, while a failed request shows the network error with a
 * retry button that reruns the same request.
 */
package com.taobao.cun.bundle.shop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.shop.R;
import com.taobao.cun.bundle.shop.mtop.SearchBySellerInfoResponse;
import com.taobao.cun.bundle.shop.mtop.ShopProxy;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.UIHelper;

@TrackAnnotation(pageName = "Page_CunShopCategory", spm = "8134187")
public class ShopCategoryActivity extends FragmentActivity implements AdapterView.OnItemClickListener {
    private CategoryAdapter categoryAdapter;
    private GridView gridView;
    private Dialog networkDialog;
    private String sellerId;
    private String sellerType;
    private ErrorView errorView;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cat);
        paresIntent();
        initView();
        loadData();
    }

    /**
     * The intent carries the sellerId and sellerType that ShopActivity passes in gotoCat. Without
     * an intent both stay null and are still sent with the request.
     */
    private void paresIntent() {
        if (getIntent() != null) {
            this.sellerId = getIntent().getStringExtra("sellerId");
            this.sellerType = getIntent().getStringExtra("sellerType");
        }

    }

    private void dismissDialog() {
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
    }

    /**
     * Request code 0 is not inspected because this anonymous callback serves only this one
     * request. The progress dialog is tied to the returned executor.
     */
    private void loadData() {
        networkDialog = UIHelper.showProgressDialog(this, ShopProxy
            .searchBySellerInfo(0, new SimpleApiCallback() {
                @Override public void onSuccess(int reqCode, Object response, Object... cacheInfo) {
                    dismissDialog();
                    SearchBySellerInfoResponse.Result result = ((SearchBySellerInfoResponse) response).getData().result;
                    // A missing result, a missing list or an empty list all lead to the same
                    // empty-state view.
                    if (result != null && result.searchCategoryNavList != null && result.searchCategoryNavList.size()
                        != 0) {
                        errorView.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                        categoryAdapter.setCatItems(result.searchCategoryNavList);
                        categoryAdapter.notifyDataSetChanged();
                    } else {
                        errorView.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                        // The retry button is hidden here, since an empty category list is not a
                        // failure worth retrying.
                        errorView.getButton().setVisibility(View.GONE);
                        errorView.setTitle(getString(R.string.shop_no_cat));

                    }

                }

                @Override public void onFailure(int reqCode, ResponseMessage responseMessage) {
                    MessageHelper.getInstance().showResponse(ShopCategoryActivity.this, responseMessage);
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setNetworkError(ShopCategoryActivity.this);
                    // Shows the button whose click listener, set in initView, calls loadData
                    // again.
                    errorView.getButton().setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    dismissDialog();
                }
            }, sellerId, sellerType, "", 0, "[\"catdata\"]"));
    }

    private void initView() {
        gridView = (GridView)findViewById(R.id.grid);
        categoryAdapter = new CategoryAdapter(this);
        gridView.setAdapter(categoryAdapter);
        gridView.setOnItemClickListener(this);
        errorView = (ErrorView) findViewById(R.id.error_view);
        errorView.getButton().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                loadData();
            }
        });

    }

    /**
     * Each grid cell's tag is read as the CatItem it shows. Its value becomes the "categoryId"
     * extra that ShopActivity.onActivityResult reads when the result is RESULT_OK.
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchBySellerInfoResponse.CatItem item = (SearchBySellerInfoResponse.CatItem) view.getTag();
        Intent intent = new Intent();
        intent.putExtra("categoryId", item.value);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
