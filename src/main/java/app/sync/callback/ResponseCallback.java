/*
 * Dispatches Retrofit replies for four request kinds, chosen by mode together with the concrete
 * type of tokenListener. Mode 0 is a delete through DeleteRequest, 1 is a fetch-all through
 * ConfigTask, 2 is a single-item put through WellelixDao, and any other value is a user lookup
 * through ConfigTask. Each branch casts tokenListener to its matching type, so a mismatched pair
 * throws ClassCastException. Results go to a CallbackToFutureAdapter completer, a ListCallback, an
 * ItemCallback or a UserListener. Failing status codes usually clear the stored access token and
 * retry; transport failures are reported without retrying.
 */
package app.sync.callback;

import background.FailureResult;
import background.WorkResult;

import app.debug.DebugLog;

import app.core.context.ActionHandler;
import app.store.DeleteRequest;
import app.store.Presenter;

import model.ReminderLine;
import model.Ruppu;

import task.ConfigTask;

import android.content.SharedPreferences;
import android.util.Log;

import it.wellelix.bridge.MultiplexHandler;
import it.wellelix.core.connection.dto.DeleteWellelixResponse;
import it.wellelix.core.connection.dto.RootWellelixList;
import it.wellelix.core.connection.dto.User;
import it.wellelix.core.db.item.WellelixDao;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ResponseCallback implements Callback {
    /**
     * 0 delete, 1 list, 2 put, anything else user; it must agree with the concrete type of
     * tokenListener.
     */
    public final int mode;
    /**
     * Every use casts this to DeleteRequest, ConfigTask or WellelixDao, depending on mode.
     */
    public final TokenListener tokenListener;

    public ResponseCallback(TokenListener tokenListener, int mode) {
        this.mode = mode;
        this.tokenListener = tokenListener;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        TokenListener tokenListener = this.tokenListener;
        switch (this.mode) {
            case 0:
                Presenter presenter = (Presenter) ((DeleteRequest) tokenListener).presenter;
                // The message is read but not passed on; the delete future just receives a
                // FailureResult.
                th.getLocalizedMessage();
                ((CallbackToFutureAdapter.Completer) presenter.listener).set(new FailureResult());
                return;
            case 1:
                Log.e("GetAllUtils", "onFailure: " + th.getLocalizedMessage());
                ListCallback listCallback = (ListCallback) ((ConfigTask) tokenListener).listener;
                th.getLocalizedMessage();
                listCallback.onError();
                return;
            case 2:
                ((ItemCallback) ((WellelixDao) tokenListener).third).onItemError(th.getLocalizedMessage());
                return;
            default:
                // Every mode other than 0, 1 and 2, including negative values, is treated as the
                // user lookup.
                UserListener userListener = (UserListener) ((ConfigTask) tokenListener).listener;
                th.getLocalizedMessage();
                userListener.onError();
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        boolean hasPremium;
        TokenListener tokenListener = this.tokenListener;
        switch (this.mode) {
            case 0:
                if (response.isSuccessful()) {
                    DeleteWellelixResponse deleteWellelixResponse = (DeleteWellelixResponse) response.body();
                    // A successful reply with no body still finishes the delete work as a failure.
                    if (deleteWellelixResponse != null) {
                        DebugLog.log("onResponse: deleted = ", deleteWellelixResponse.getId(), "DeleteUtils");
                        ((CallbackToFutureAdapter.Completer) ((Presenter) ((DeleteRequest) tokenListener).presenter).listener).set(WorkResult.success());
                        return;
                    } else {
                        ((CallbackToFutureAdapter.Completer) ((Presenter) ((DeleteRequest) tokenListener).presenter).listener).set(new FailureResult());
                        return;
                    }
                } else if (response.code() == 404) {
                    Log.e("DeleteUtils", "onResponse: wellelix not found, do nothing");
                    ((CallbackToFutureAdapter.Completer) ((Presenter) ((DeleteRequest) tokenListener).presenter).listener).set(WorkResult.success());
                    return;
                } else {
                    // Token rejected: clear it and retry the delete with a fresh one
                    DeleteRequest deleteRequest = (DeleteRequest) tokenListener;
                    ((ActionHandler) deleteRequest.handler).saveAccessToken(null);
                    deleteRequest.wellelixId = (String) deleteRequest.wellelixId;
                    new ConfigTask((ActionHandler) deleteRequest.handler, (String) deleteRequest.token, deleteRequest, 17).start();
                    return;
                }
            case 1:
                Log.e("GetAllUtils", "onResponse: called");
                if (response.isSuccessful()) {
                    RootWellelixList rootWellelixList = (RootWellelixList) response.body();
                    if (rootWellelixList != null) {
                        List<Ruppu> all = rootWellelixList.getData();
                        Log.e("GetAllUtils", "onResponse: checkami le liste");
                        for (Ruppu wellelix : all) {
                            // Only items whose type is 3 have their entries checked.
                            if (wellelix.getType() == 3) {
                                boolean needUpdate = false;
                                for (ReminderLine item : wellelix.getEntries()) {
                                    // Blank or whitespace-only text is rewritten. For example,
                                    // three spaces trim to an empty string and become <empty>,
                                    // which flags the item for an update.
                                    if (item.getText().trim().isEmpty()) {
                                        item.setText("<empty>");
                                        Log.e("GetAllUtils", "onResponse: entry vuota");
                                        needUpdate = true;
                                    }
                                }
                                // Each repaired item is sent back through a new WellelixDao put,
                                // with this object wrapped in a MultiplexHandler as its callback.
                                // onList below already receives the rewritten text.
                                if (needUpdate) {
                                    Log.e("GetAllUtils", "onResponse: need to fix");
                                    ConfigTask configTask = (ConfigTask) tokenListener;
                                    new WellelixDao((ActionHandler) configTask.target, (String) configTask.token, new MultiplexHandler(16, this)).put(wellelix);
                                }
                            }
                        }
                        ((ListCallback) ((ConfigTask) tokenListener).listener).onList(all);
                        Log.e("GetAllUtils", "onResponse: all list from server size = " + all.size());
                        return;
                    }
                    ((ListCallback) ((ConfigTask) tokenListener).listener).onError();
                    Log.e("GetAllUtils", "onResponse: all list from server is NULL");
                    return;
                } else {
                    // Every non-success code is treated as an expired token: the token is cleared
                    // and retryWithNewToken is called.
                    Log.e("GetAllUtils", "onResponse: access token expired, retry with new token");
                    ConfigTask configTask2 = (ConfigTask) tokenListener;
                    ((ActionHandler) configTask2.target).saveAccessToken(null);
                    configTask2.retryWithNewToken();
                    return;
                }
            case 2:
                if (response.isSuccessful()) {
                    Ruppu wellelix2 = (Ruppu) response.body();
                    if (wellelix2 != null) {
                        ((ItemCallback) ((WellelixDao) tokenListener).third).onItem(wellelix2);
                        return;
                    } else {
                        ((ItemCallback) ((WellelixDao) tokenListener).third).onItemError("Ruppu from server null");
                        return;
                    }
                } else if (response.code() == 500) {
                    ((ItemCallback) ((WellelixDao) tokenListener).third).onItemError("Cannot PUT = Internal Server Error 500");
                    return;
                } else {
                    // Other failing codes clear the token and send the put again through the same
                    // DAO, using the item held in its fourth field.
                    WellelixDao wellelixDao = (WellelixDao) tokenListener;
                    ((ActionHandler) wellelixDao.first).saveAccessToken(null);
                    wellelixDao.put((Ruppu) wellelixDao.fourth);
                    return;
                }
            default:
                if (response.isSuccessful()) {
                    User user = (User) response.body();
                    if (user != null) {
                        ConfigTask configTask3 = (ConfigTask) tokenListener;
                        ActionHandler actionHandler = (ActionHandler) configTask3.target;
                        // The premium flag is cached under key_user_premium in the
                        // SharedPreferences held by the handler; apply writes it asynchronously.
                        if (user.hasPremium()) {
                            hasPremium = true;
                        } else {
                            hasPremium = false;
                        }
                        SharedPreferences.Editor edit = ((SharedPreferences) actionHandler.target).edit();
                        edit.putBoolean("key_user_premium", hasPremium);
                        edit.apply();
                        Log.e("UserUtils", "onResponse: user is premium = " + user.hasPremium());
                    }
                    ((UserListener) ((ConfigTask) tokenListener).listener).onUser(user);
                    return;
                }
                // Any failing code clears the access token and then calls retryUser.
                ConfigTask configTask4 = (ConfigTask) tokenListener;
                ((ActionHandler) configTask4.target).saveAccessToken(null);
                configTask4.retryUser();
                return;
        }
    }
}
