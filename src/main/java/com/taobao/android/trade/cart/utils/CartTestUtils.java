/*
 * Debug helpers for the cart. One method checks whether the running package is signed with the
 * standard Android debug certificate. The other shows a dialog that lets a tester view and
 * overwrite the cart API names and versions held in static fields of McartConstants. The dialog
 * writes straight into those shared static fields, so any code that reads them afterwards sees the
 * edited values.
 */
package com.taobao.android.trade.cart.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.taobao.cun.bundle.cart.R;
import com.taobao.wireless.trade.mcart.sdk.utils.McartConstants;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

public class CartTestUtils {
    /**
     * Returns true only if some signing certificate's subject equals the debug distinguished name.
     * X500Principal.equals compares canonical forms, so differences in attribute spacing or case
     * do not matter.
     */
    public static boolean isDebugSigned(Context context) {
        boolean isDebugSigned = false;
        try {
            X500Principal DEBUG_DN = new X500Principal("CN=Android Debug,O=Android,C=US");
            // GET_SIGNATURES is needed for packageInfo.signatures to be filled with the package's
            // signing certificates.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;

            for (Signature signature : signatures) {
                CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
                // The flag is overwritten on every pass, so the loop must stop at the first match;
                // without the break, a later non-debug signature would reset it to false.
                isDebugSigned = cert.getSubjectX500Principal().equals(DEBUG_DN);
                if (isDebugSigned) {
                    break;
                }
            }
        } catch (Throwable ignored) {
        }
        // Any failure is swallowed by the empty catch and leaves the flag false, so errors read as
        // not debug signed. This covers an unknown package name, an unparsable certificate, or a
        // null signatures array.
        return isDebugSigned;
    }
    /**
     * Each field is prefilled from the current McartConstants value, so pressing Yes without edits
     * writes the same values back. Closing the dialog any other way leaves the constants
     * unchanged, since no other button or listener is set.
     */
    public static void showApiSettingDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.cart_api_setting_board, null);
        final EditText queryBagApiNameEt = (EditText) view.findViewById(R.id.et_querybag_api_name);
        final EditText queryBagApiVerionEt = (EditText) view.findViewById(R.id.et_querybag_api_version);
        final EditText updateBagApiNameEt = (EditText) view.findViewById(R.id.et_updatebag_api_name);
        final EditText updateBagApiVerionEt = (EditText) view.findViewById(R.id.et_updatebag_api_version);
        final EditText addBagApiNameEt = (EditText) view.findViewById(R.id.et_addbag_api_name);
        final EditText addBagApiVerionEt = (EditText) view.findViewById(R.id.et_addbag_api_version);
        final EditText addFavorApiNameEt = (EditText) view.findViewById(R.id.et_addfavor_api_name);
        final EditText addFavorApiVerionEt = (EditText) view.findViewById(R.id.et_addfavor_api_version);
        final EditText mergeCombo = (EditText) view.findViewById(R.id.et_merge_combo);

        queryBagApiNameEt.setText(McartConstants.queryBagApi);
        queryBagApiVerionEt.setText(McartConstants.queryBagVersion);
        updateBagApiNameEt.setText(McartConstants.updateBagApi);
        updateBagApiVerionEt.setText(McartConstants.updateBagVersion);
        addBagApiNameEt.setText(McartConstants.addBagApi);
        addBagApiVerionEt.setText(McartConstants.addBagVersion);
        addFavorApiNameEt.setText(McartConstants.addFavorApi);
        addFavorApiVerionEt.setText(McartConstants.addFavorVersion);
        mergeCombo.setText(McartConstants.mergeCombo);
        builder.setTitle("changeapi");
        builder.setView(view);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(activity, "api change success", Toast.LENGTH_SHORT).show();
                // All nine values are copied exactly as typed, with no trimming or validation. A
                // field left empty stores an empty string in the shared constant.
                McartConstants.queryBagApi = queryBagApiNameEt.getText().toString();
                McartConstants.queryBagVersion = queryBagApiVerionEt.getText().toString();
                McartConstants.updateBagApi = updateBagApiNameEt.getText().toString();
                McartConstants.updateBagVersion = updateBagApiVerionEt.getText().toString();
                McartConstants.addBagApi = addBagApiNameEt.getText().toString();
                McartConstants.addBagVersion = addBagApiVerionEt.getText().toString();
                McartConstants.addFavorApi = addFavorApiNameEt.getText().toString();
                McartConstants.addFavorVersion = addFavorApiVerionEt.getText().toString();
                McartConstants.mergeCombo = mergeCombo.getText().toString();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
