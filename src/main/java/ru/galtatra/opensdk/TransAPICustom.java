/*
 * Sends a request to a separately installed payment app and turns its reply into a typed response
 * object. doTrans checks that the app is installed and that the request's arguments pass, packs
 * the request into an Intent bundle with an SDK version and the caller's package, then launches it
 * for a result under a fixed request code. The host Activity must pass its activity result to
 * onResult. onResult handles only that request code and a non-null Intent, and picks the response
 * class from the "command_type" extra.
 */
package ru.galtatra.opensdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class TransAPICustom implements ITransAPI {

    private Activity mActivity;

    /**
     * Links startActivityForResult in doTrans to the check in onResult, so changing it in only one
     * place would drop every reply.
     */
    private static final int REQ_BASEAPP_INT = 158;

    public TransAPICustom(Activity activity){
        mActivity = activity;
    }


    private BaseResponse handleResponse(Intent intent){
        // A missing extra defaults to 0, which matches no case, so null is returned; command_type
        // 61, for example, yields a PrintTotalMsg.Response.
        int cmds = intent.getIntExtra("command_type", 0);
        BaseResponse resp=null;

        switch(cmds){
            case 2:
                resp = new SaleMsg.Response(intent.getExtras());
                break;
            case 3:
                resp = new CancelMsg.Response(intent.getExtras());
                break;
            case 5:
                resp = new SettleMsg.Response(intent.getExtras());
                break;
            case 4:
                resp = new RefundMsg.Response(intent.getExtras());
                break;
            case 60:
                resp = new PrintTransMsg.Response(intent.getExtras());
                break;
            case 61:
                resp = new PrintTotalMsg.Response(intent.getExtras());
                break;
            case 6:
                resp = new CloseDayMsg.Response(intent.getExtras());
                break;
            case 62:
                resp = new CheckConnectMsg.Response(intent.getExtras());
                break;
            case 67:
                resp = new KeyBindingMsg.Response(intent.getExtras());
                break;
            case 63:
                resp = new LoadKeyMsg.Response(intent.getExtras());
                break;
            case 65:
                resp = new LogOn.Response(intent.getExtras());
                break;
            case 66:
                resp = new LogOff.Response(intent.getExtras());
                break;
            default:
                break;
        }
        return resp;
    }


    @Override
    public boolean doTrans(BaseRequest req) {
        if (!IntentUtil.isBaseAppInstalled(mActivity)) {
            return false;
        }

        boolean ret = req.checkArgs();
        if (!ret) {
            Log.e("EDC API", "checkArgs fail");
            return false;
        }

        String uri = "ru_galtatra://ru.galtatra.basefinancialapp.payment.entry";
        Uri apiUri = Uri.parse(uri);
        Intent intent = new Intent("ru.galtatra.basefinancialapp.payment.entry");
        intent.setData(apiUri);
        Bundle bundle = new Bundle();
        // The bundle that toBundle returns is the one attached, not necessarily the empty one
        // passed in.
        bundle = req.toBundle(bundle);
        intent.putExtras(bundle);
        intent.putExtra("sdk_version", 1);
        intent.putExtra("app_package", mActivity.getPackageName());

        // Returning true only means the payment app was launched; the outcome arrives later
        // through onResult.
        mActivity.startActivityForResult(intent, REQ_BASEAPP_INT);
        return true;
    }



    @Override
    public BaseResponse onResult(int requestCode, int resultCode, Intent intent){

        BaseResponse baseResp = null;
        // Results for other request codes, or with no data Intent, give null.
        if (requestCode == REQ_BASEAPP_INT && intent!=null){
            baseResp = handleResponse(intent);
        }
        return baseResp;
    }
}
