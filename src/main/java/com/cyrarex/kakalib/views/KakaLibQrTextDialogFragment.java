/*
 * Shows plain text decoded from a QR code, passed to KaKaLibUtils.setTextViewFilterUrl for
 * display. A copy button puts the same text on the clipboard and reports success or failure with a
 * short toast.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.ToastUtil;
import com.taobao.cun.R;

public class KakaLibQrTextDialogFragment extends KaDialogFragment implements
        View.OnClickListener {
    /**
     * Read from the "text" argument in onCreateView and used later by the copy button.
     */
    String mText;
    /**
     * Deliberately empty; clicks routed to the fragment itself do nothing in this dialog.
     */
    @Override
    public void onClick(View v) {
        
    }

    /**
     * Stored under the "text" key so onCreateView can read it back even after recreation.
     */
    public static KakaLibQrTextDialogFragment newInstance(String text) {
        KakaLibQrTextDialogFragment fragment = new KakaLibQrTextDialogFragment();
        Bundle args = new Bundle();
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mText = this.getArguments().getString("text");
        View view = inflater.inflate(
                KakaLibResourceUtil.getLayoutIdByName(getActivity(), "kakalib_dialog_qr_text_result", R.layout.kakalib_dialog_qr_text_result), container,
                false);
        ImageView qrProductImg = (ImageView) view
                .findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "qr_product_img", R.id.qr_product_img));
        qrProductImg.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(), "kakalib_text_icon", R.drawable.kakalib_text_icon));
        
        TextView textView = (TextView) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "dailog_qr_content", R.id.dailog_qr_content));
        // The text is not set directly with setText; KaKaLibUtils.setTextViewFilterUrl receives
        // the text view and the text.
        KaKaLibUtils.setTextViewFilterUrl(getActivity(),  textView, mText);
        ImageButton qrTextCopy = (ImageButton) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "qr_text_copy", R.id.qr_text_copy));
        qrTextCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the raw argument text; a false return shows the copy-error toast instead
                // of the copied one.
                boolean flag =  KaKaLibUtils.copyTextToClipboard(getActivity(), mText);
                if(flag){
                    ToastUtil.toastShortMsg(getActivity(), KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_copyed", R.string.kakalib_copyed));
                }else{
                    ToastUtil.toastShortMsg(getActivity(), KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_copyError", R.string.kakalib_copyError));
                }
            }
        });
        return view;
    }
}
