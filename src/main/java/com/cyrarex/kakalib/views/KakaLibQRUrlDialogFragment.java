/*
 * Shows a URL read from a QR code and tracks a safety check for it. onCreateView tests the network
 * once. It then shows either a "checking" state with a looping loading animation or a
 * network-error state. The public updateStatusUrlResult later receives the lookup result and
 * replaces the checking state with a blacklisted, whitelisted or unknown verdict. The destroyView
 * flag lets that method ignore results that arrive after the layout is gone. The url field is
 * shared by the copy button and onClick, so both use the server's content once a result has
 * replaced it.
 */
package com.cyrarex.kakalib.views;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarex.kakalib.api.beans.DBarcodeInfoResult;
import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibLog;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.ToastUtil;
import com.cyrarex.kakalib.util.common.NetWork;
import com.taobao.cun.R;

public class KakaLibQRUrlDialogFragment extends KaDialogFragment {
    /**
     * Set from the "url" argument in onCreateView; updateStatusUrlResult overwrites it when the
     * result carries non-empty content.
     */
    String url;
    private TextView qrURlSafeStatusTextView;
    private ImageView qrUrlSafeStatusImageView;
    private ImageView loadingImageView;
    private TextView qrUrlTextView;
    private ImageView qrUrlImg;
    /**
     * Computed once per view creation and never rechecked; it decides which initial state is
     * drawn.
     */
    private boolean networkError ;
    /**
     * False while a view exists and true after onDestroyView, so a result that arrives late is
     * dropped instead of being drawn into a released layout.
     */
    private boolean destroyView ;
    /**
     * The url travels in the arguments bundle under "url", which onCreateView reads back, so it
     * survives the fragment being recreated.
     */
    public static KakaLibQRUrlDialogFragment newInstance(String url) {
        KakaLibQRUrlDialogFragment fragment = new KakaLibQRUrlDialogFragment();
        Bundle args = new Bundle();
        args.putString("url", url);

        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Reset on every view creation, because a fragment can get a new view after an earlier one
        // was destroyed.
        destroyView = false;
        url = this.getArguments().getString("url");
        networkError = !NetWork.isNetworkAvailable(getActivity());
        View view = inflater.inflate(
                KakaLibResourceUtil.getLayoutIdByName(getActivity(), "kakalib_dialog_qr_url_result", R.layout.kakalib_dialog_qr_url_result), container,
                false);
        qrUrlImg = (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "qr_url_icon", R.id.qr_url_icon));
        qrUrlImg.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(), "kakalib_text_icon", R.drawable.kakalib_text_icon));
        qrUrlSafeStatusImageView = (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "qr_url_icon_safe_status", R.id.qr_url_icon_safe_status));
        // The safety icon stays hidden until a verdict or the network-error state makes it
        // visible.
        qrUrlSafeStatusImageView.setVisibility(View.INVISIBLE);
        loadingImageView = (ImageView) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "loadingImageView", R.id.loadingImageView));
        qrUrlTextView = (TextView) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "dailog_qr_content", R.id.dailog_qr_content));
        // Shows the scanned url as given; a server result with content may replace it later.
        qrUrlTextView.setText(url);
        qrUrlTextView.setTextColor(Color.BLUE);
        qrURlSafeStatusTextView = (TextView) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "dailog_qr_url_status", R.id.dailog_qr_url_status));
        ImageButton qrTextCopy = (ImageButton) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "qr_text_copy", R.id.qr_text_copy));
        qrTextCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so after a result it copies the server's content
                // rather than the scanned text.
                boolean flag =  KaKaLibUtils.copyTextToClipboard(getActivity(), url);
                if(flag){
                    ToastUtil.toastShortMsg(getActivity(), KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_copyed", R.string.kakalib_copyed));
                }else{
                    ToastUtil.toastShortMsg(getActivity(), KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_copyError", R.string.kakalib_copyError));
                }
            }
        });
        // With no network the dialog goes straight to the error state and the loading animation is
        // never started.
        if(!networkError){
            updateStatusChecking();
            
        }else{
            updateStatusNetworkError();
        }
        
        return view;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyView = true;
    }
    
    //没网络的状态更新
    private void updateStatusNetworkError(){
        // Shared by the no-network start and a null lookup result, so both look the same to the
        // user.
        qrUrlSafeStatusImageView.setVisibility(View.VISIBLE);
        qrURlSafeStatusTextView.setText(KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_url_safe_checking_netwrong", R.string.kakalib_url_safe_checking_netwrong));
        qrUrlSafeStatusImageView.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(), "kakalib_url_unknown", R.drawable.kakalib_url_unknown));
        
    }
    //更新检测中的UI状态
    @SuppressLint("ResourceAsColor") 
    public void updateStatusChecking(){
        qrURlSafeStatusTextView.setText(KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_url_safe_checking", R.string.kakalib_url_safe_checking)); 
        qrURlSafeStatusTextView.setTextColor(KakaLibResourceUtil.getColorByName(getActivity(), "kakalib_color_gray", R.color.kakalib_color_gray));
        loadingImageView.setVisibility(View.VISIBLE);
        // Assumes the layout gives the loading image an AnimationDrawable; any other drawable
        // makes this cast throw.
        AnimationDrawable animationDrawable = (AnimationDrawable)loadingImageView.getDrawable();
        animationDrawable.start();
        qrUrlImg.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(), "kakalib_url_web_icon", R.drawable.kakalib_url_web_icon));
        // The safety icon is hidden while checking; only the loading animation signals progress.
        qrUrlSafeStatusImageView.setVisibility(View.INVISIBLE);
        
    }
    
    //更新URL返回结果
    @SuppressLint("ResourceAsColor") 
    public void updateStatusUrlResult(DBarcodeInfoResult barcodeInfo){
        // Also bails out when the fragment has no activity or is detached, since every resource
        // lookup below needs getActivity().
        if (destroyView || getActivity() == null || this == null || this.isDetached()) {
            return;
        }
        // The animation is stopped before branching, so every outcome, including a null result,
        // ends the loading state.
        loadingImageView.setVisibility(View.GONE);
        AnimationDrawable animationDrawable = (AnimationDrawable)loadingImageView.getDrawable();
        animationDrawable.stop();
        if (barcodeInfo == null) {
            updateStatusNetworkError();
        } else {
            // Empty or null content keeps the scanned url in both the text view and the field.
            if (!TextUtils.isEmpty(barcodeInfo.getContent())) {
                qrUrlTextView.setText(barcodeInfo.getContent());
                url = barcodeInfo.getContent();
            }
            // The blacklist is checked first, so a result flagged both black and white is shown as
            // black. It gets red text and the black icon, and the small safety icon stays hidden.
            if (barcodeInfo.isUrlBlack()) {
                qrURlSafeStatusTextView.setText(KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_url_black", R.string.kakalib_url_black));
                qrURlSafeStatusTextView.setTextColor(Color.RED);
                qrUrlImg.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(), "kakalib_url_black_icon", R.drawable.kakalib_url_black_icon));
                qrUrlSafeStatusImageView.setVisibility(View.INVISIBLE);
            } else {
                qrUrlImg.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(), "kakalib_url_web_icon", R.drawable.kakalib_url_web_icon));
                qrUrlSafeStatusImageView.setVisibility(View.VISIBLE);
                KakaLibLog.Logd("TAG", "getActivity() ==" + getActivity());
                qrURlSafeStatusTextView.setTextColor(KakaLibResourceUtil.getColorByName(getActivity(), "kakalib_color_gray", R.color.kakalib_color_gray));
                // Anything not whitelisted, with the blacklist already ruled out, is shown as
                // unknown with gray text.
                if (barcodeInfo.isUrlWhite()) {
                    qrURlSafeStatusTextView.setText(KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_url_white", R.string.kakalib_url_white));
                    qrUrlSafeStatusImageView.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(), "kakalib_url_white", R.drawable.kakalib_url_white));
                } else {
                    qrURlSafeStatusTextView.setText(KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_url_unknow", R.string.kakalib_url_unknow));
                    qrUrlSafeStatusImageView.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(), "kakalib_url_unknown", R.drawable.kakalib_url_unknown));
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Runs the base class's click handling, then opens the current url, which may be the
        // server's replacement content.
        KaKaLibUtils.openAnUrlByBrowser(getActivity(), url);
    }
}
