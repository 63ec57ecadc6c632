/*
 * Keeps four untyped slots whose contents depend on which constructor built the object, and kind
 * records that choice. The RoomDatabase constructor fills them with the WellelixLabel insert
 * adapter and two delete statements, which LabelRepository casts back to run its insert and
 * queries. Other constructors store collections, arguments for a Google auth service call, JSON
 * web token parts, or a Firebase Remote Config setup that drives the NBU status. Each method casts
 * the slots to the types that one particular constructor stored, so it must only be called on an
 * object built that way.
 */
package it.wellelix.core.db.label;

import tasks.Task;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import compat.NotificationBuilder;

import M3.g_2;

import util.ValueHolder;

import com.google.firebase.remoteconfig.SetConfigSettingsCall;

import adapter.LabelInsertAdapter;

import android.accounts.Account;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Notification;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;

import b4.W_2;

import app.support.n_2;

import com.google.android.gms.internal.ads.H4_2;
import com.google.android.gms.internal.ads.Sc;
import com.google.android.gms.internal.auth.H0_2;
import com.google.android.gms.internal.auth.I0_2;
import com.google.android.gms.internal.auth.J0_2;
import com.google.api.client.json.webtoken.JsonWebSignature;
import com.google.api.client.json.webtoken.JsonWebToken;

import app.notification.NotificationHelper;
import app.notification.RegistrarDispatcher;
import app.notification.RemoteConfigListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import logic.LogicCallback;

import app.core.context.ActionHandler;
import it.wellelix.R;

import screen.ScreenState;

import v.e_2;
import v.h_2;

import w2.k2_2;

import androidx.room.RoomDatabase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.i18n.phonenumbers.MetadataLoader;
import com.google.i18n.phonenumbers.metadata.DefaultMetadataDependenciesProvider;
import tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.FetchContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import androidx.collection.ArrayMap;
import android.util.LongSparseArray;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.api.Api;
import com.google.android.material.internal.StateListAnimator;
import com.google.firebase.concurrent.DirectExecutor;

public class LabelDaoImpl implements n_2 {
  /**
   * Set by the constructors: 0 for Room, 3 for the auth call, 5 for token parts, 7 for the
   * metadata loader and 8 for the activity, while the int constructor stores its argument as is.
   * Only toString reads it, and only 5 changes its output.
   */
  public int kind = 0;

  /**
   * Builds a kind 7 object: the two delete slots get empty ConcurrentHashMaps, database gets a
   * resource path string, and insertAdapter gets the metadata loader from the default phone-number
   * metadata provider.
   */
  public LabelDaoImpl() {
    MetadataLoader metadataSource = DefaultMetadataDependenciesProvider.getInstance().getMetadataLoader();
    this.kind = 7;
    this.deleteAllStatement = new ConcurrentHashMap<>();
    this.deleteByIdStatement = new ConcurrentHashMap<>();
    this.database = "/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto";
    this.insertAdapter = metadataSource;
  }

  /**
   * The argument is ignored, so the result is the same as from the no-argument constructor, with
   * kind 7.
   */
  public LabelDaoImpl(Object obj) {
    this();
  }

  public Object insertAdapter;

  public Object deleteByIdStatement;

  public Object deleteAllStatement;

  public Object database;

  /**
   * Room wiring used by LabelDB_Impl: statement type 0 deletes every row and 1 deletes the one row
   * whose id is bound. The insert adapter gets this object, the database and the value 8.
   */
  public LabelDaoImpl(RoomDatabase database) {
    this.kind = 0;
    this.database = database;
    this.insertAdapter = new LabelInsertAdapter(this, database, 8);
    this.deleteAllStatement = new DeleteLabelStatement(database, 0);
    this.deleteByIdStatement = new DeleteLabelStatement(database, 1);
  }

  /**
   * kind 2 gets four empty maps (ArrayMap, SparseArray, LongSparseArray, ArrayMap). kind 4 gets an
   * empty ArrayList for registerAnimator, with the listener in deleteByIdStatement and
   * insertAdapter and deleteAllStatement null. kind 6 returns at once and leaves all four slots
   * null. Any other value gets three e_2(256, 0) objects and a 32-element h_2 array.
   */
  public LabelDaoImpl(int kind) {
    this.kind = kind;
    if (kind != 2) {
      if (kind != 4) {
        if (kind != 6) {
          this.database = new e_2(256, 0);
          this.insertAdapter = new e_2(256, 0);
          this.deleteAllStatement = new e_2(256, 0);
          this.deleteByIdStatement = new h_2[32];
          return;
        }
        return;
      }
      this.database = new ArrayList<>();
      this.insertAdapter = null;
      this.deleteAllStatement = null;
      this.deleteByIdStatement = new n.d_2(7, this);
      return;
    }
    this.database = new ArrayMap();
    this.insertAdapter = new SparseArray<>();
    this.deleteAllStatement = new LongSparseArray<>();
    this.deleteByIdStatement = new ArrayMap();
  }

  /**
   * Expects a kind 3 object, whose slots hold the Account, the scope String and the options
   * Bundle. It writes a callback wrapping the task source, then the account, scope and options,
   * into the parcel from the service, and passes that parcel to U3 with 1. Parcel values are read
   * back in write order, so this order must not change.
   */
  @Override
  public final void e(Api.Client client, Object o) {
    Account account = (Account) this.insertAdapter;
    String scope = (String) this.deleteAllStatement;
    Bundle options = (Bundle) this.deleteByIdStatement;
    BaseGmsClient authClient = (H0_2) client;
    TaskCompletionSource taskSource = (TaskCompletionSource) o;
    H4_2 service = (I0_2) authClient.getService();
    J0_2 callback = new J0_2(taskSource);
    Parcel parcel = service.G1();
    int marker = com.google.android.gms.internal.auth.d_2.a;
    parcel.writeStrongBinder(callback);
    com.google.android.gms.internal.auth.d_2.a(parcel, account);
    parcel.writeString(scope);
    com.google.android.gms.internal.auth.d_2.a(parcel, options);
    service.U3(parcel, 1);
  }

  /**
   * kind 3: the auth client is kept in database, and the other three arguments are the values e()
   * later writes.
   */
  public LabelDaoImpl(com.google.android.gms.internal.auth.a_2 client, Account account, String scope, Bundle options) {
    kind = 3;
    this.database = client;
    this.insertAdapter = account;
    this.deleteAllStatement = scope;
    this.deleteByIdStatement = options;
  }

  /**
   * kind 5: each getClass() call throws NullPointerException on a null argument, so no slot is
   * ever stored null. toString prints only the header and payload, and the two byte arrays are
   * kept but not printed.
   */
  public LabelDaoImpl(JsonWebSignature.Header header, JsonWebToken.Payload payload, byte[] signatureBytes, byte[] signedContentBytes) {
    kind = 5;
    header.getClass();
    this.database = header;
    payload.getClass();
    this.insertAdapter = payload;
    signatureBytes.getClass();
    this.deleteAllStatement = signatureBytes;
    signedContentBytes.getClass();
    this.deleteByIdStatement = signedContentBytes;
  }

  /**
   * kind 8: the helpers and the Remote Config instance must be in their slots before
   * updateNbuStatus runs, because it reads insertAdapter, deleteAllStatement, deleteByIdStatement
   * and database. The status is first computed from the values already activated, then a fetch and
   * activation start, and finally a realtime listener is registered.
   */
  public LabelDaoImpl(final Activity activity, LogicCallback data) {
    this.kind = 8;
    this.database = data;

    this.deleteAllStatement = new NotificationHelper(activity);
    this.deleteByIdStatement = new ActionHandler(activity);

    //--- create ---
    final FirebaseRemoteConfig remoteConfig = ((RemoteConfigComponent) g_2.c().b(RemoteConfigComponent.class)).getDefault();
    this.insertAdapter = remoteConfig;
    //--- update ---
    long expiration = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    // Fetches time out after 60 seconds, and the minimum interval between fetches is 3600 seconds,
    // one hour.
    FirebaseRemoteConfigSettings.Builder fetchOptions = new FirebaseRemoteConfigSettings.Builder();
    fetchOptions.fetchTimeoutInSeconds = 60L;
    fetchOptions.minimumFetchIntervalInSeconds = 3600L;
    remoteConfig.getClass();
    k2_2.d(new SetConfigSettingsCall(remoteConfig, 2, fetchOptions), remoteConfig.executor);

    //--- update nbu status ---
    this.updateNbuStatus();

    //--- fetch ---
    FirebaseRemoteConfig config = (FirebaseRemoteConfig) this.insertAdapter;
    ConfigFetchHandler fetchHandler = config.fetchHandler;
    ConfigMetadataClient metadata = fetchHandler.frcMetadata;
    metadata.getClass();
    // If no interval is stored, ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS is used instead.
    long minimumInterval = metadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", expiration);
    // The handler's custom headers are copied, so adding the fetch-type header leaves the
    // handler's own map unchanged.
    HashMap headers = new HashMap(fetchHandler.customHttpHeaders);
    headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
    Task cachedTask = fetchHandler.fetchedConfigsCache.get();
    FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumInterval, headers);
    // The fetch continues after the cached fetched-configs task completes, on the handler's
    // executor, and its success result then goes through LogicCallback(4) on the direct executor.
    Task fetchTask = cachedTask.continueWith(fetchHandler.executor, fetchContinuation).onSuccessTask(DirectExecutor.INSTANCE, new LogicCallback(4));
    ActivateContinuation activateContinuation = new ActivateContinuation(config);
    // Activation runs only if the fetch task succeeds, and completion is reported to
    // RegistrarDispatcher(0) registered with the activity.
    fetchTask.onSuccessTask(config.executor, activateContinuation).addOnCompleteListener(activity, new RegistrarDispatcher(0));

    // --- add listener ---
    RemoteConfigListener remoteConfigListener = new RemoteConfigListener(this, activity);
    FirebaseRemoteConfig remoteConfig1 = (FirebaseRemoteConfig) this.insertAdapter;
    Sc listeners = remoteConfig1.configRealtimeHandler;
    // Adding the listener and calling a() happen under one lock on listeners, so other code that
    // locks it sees both steps or neither.
    synchronized (listeners) {
      ((Set) listeners.q).add(remoteConfigListener);
      listeners.a();
    }
  }

  /**
   * For kind 4 objects: it pairs the state array with the animator, attaches the listener held in
   * deleteByIdStatement to the animator, and appends the pair to the list in database, so entries
   * keep their registration order.
   */
  public final void registerAnimator(int[] animRefs, ValueAnimator animator) {
    StateListAnimator.Tuple animatorEntry = new StateListAnimator.Tuple(animRefs, animator);
    animator.addListener((Animator.AnimatorListener) this.deleteByIdStatement);
    ((ArrayList) this.database).add(animatorEntry);
  }

  /**
   * Needs slots holding a String, two Integers and a Boolean. Each null slot appends a space and
   * its name, and any appended name causes an exception instead of a W_2. Example: with pid and
   * importance null, str becomes " pid importance" and the message is "Missing required
   * properties: pid importance".
   */
  public final W_2 build() {
    String str = "";
    if (((String) this.database) == null) {
      str = str + " processName";
    }
    if (((Integer) this.insertAdapter) == null) {
      str = str + " pid";
    }
    if (((Integer) this.deleteAllStatement) == null) {
      str = str + " importance";
    }
    if (((Boolean) this.deleteByIdStatement) == null) {
      str = str + " defaultProcess";
    }
    if (str.isEmpty()) {
      return new W_2((String) this.database, ((Integer) this.insertAdapter).intValue(), ((Integer) this.deleteAllStatement).intValue(), ((Boolean) this.deleteByIdStatement).booleanValue());
    }
    throw new IllegalStateException("Missing required properties:".concat(str));
  }

  /**
   * Needs a kind 8 object. It resolves the boolean parameter nbu_countries, stores it under
   * key_nbu in the preferences held by the ActionHandler, and logs it.
   */
  public final void updateNbuStatus() {
    ConfigGetParameterHandler parameterHandler = ((FirebaseRemoteConfig) this.insertAdapter).getHandler;
    ConfigCacheClient activeCache = parameterHandler.activatedConfigsCache;
    String activeValue = ConfigGetParameterHandler.getStringFromCache(activeCache, "nbu_countries");
    Pattern falsePattern = ConfigGetParameterHandler.FALSE_REGEX;
    Pattern truePattern = ConfigGetParameterHandler.TRUE_REGEX;
    // Starts true, so only the false branches below can turn it off. Example: an activated value
    // of "maybe" matches neither pattern and falls through, and with the default missing the
    // warning is logged and the result is false.
    boolean isNbu = true;
    // the active value wins, otherwise the default value is read
    resolve: {
      if (activeValue != null) {
        if (truePattern.matcher(activeValue).matches()) {
          // Listeners are called only when the activated value decides the result, and a result
          // taken from the defaults calls none.
          parameterHandler.callListeners(ConfigGetParameterHandler.getConfigsFromCache(activeCache), "nbu_countries");
          break resolve;
        }
        if (falsePattern.matcher(activeValue).matches()) {
          parameterHandler.callListeners(ConfigGetParameterHandler.getConfigsFromCache(activeCache), "nbu_countries");
          isNbu = false;
          break resolve;
        }
      }
      // isNbu stays true only if the default matches the true pattern. logParameterValueDoesNotExist
      // is called when the default is missing or matches neither pattern.
      String defaultValue = ConfigGetParameterHandler.getStringFromCache(parameterHandler.defaultConfigsCache, "nbu_countries");
      if (defaultValue != null) {
        if (!truePattern.matcher(defaultValue).matches()) {
          if (!falsePattern.matcher(defaultValue).matches()) {
            ConfigGetParameterHandler.logParameterValueDoesNotExist("nbu_countries", "Boolean");
          }
          isNbu = false;
        }
      } else {
        ConfigGetParameterHandler.logParameterValueDoesNotExist("nbu_countries", "Boolean");
        isNbu = false;
      }
    }
    int iconRes = R.drawable.ic_notification;
    NotificationHelper notificationHelper = (NotificationHelper) this.deleteAllStatement;
    notificationHelper.getClass();
    ArrayList arrayList = new ArrayList();
    ArrayList arrayList2 = new ArrayList();
    ArrayList arrayList3 = new ArrayList();
    Notification notification = new Notification();
    notification.when = System.currentTimeMillis();
    notification.audioStreamType = -1;
    new ArrayList();
    NotificationBuilder.limitCharSequenceLength("NBU");
    String text = isNbu ? "You are NBU" : "You are NOT NBU";
    NotificationBuilder.limitCharSequenceLength(text);
    notification.icon = iconRes;
    // -3 is ~2, so this clears only the bit with value 2, Notification.FLAG_ONGOING_EVENT, and
    // keeps every other flag.
    notification.flags &= -3;
    // The ActionHandler target is used as the preferences store, and apply() updates the value in
    // memory at once and writes it to disk in the background.
    SharedPreferences preferences = (SharedPreferences) ((ActionHandler) this.deleteByIdStatement).target;
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("key_nbu", isNbu);
    editor.apply();
    ((LogicCallback) this.database).getClass();
    int current = ScreenState.current;
    Log.e("HomeActivityLogic", "updatedNBU: is NBU = " + isNbu);
  }

  /**
   * For kind 5 objects: it links name and value holders behind an empty head node, then walks them
   * from head.next. Output has the form SimpleName{header=..., payload=...}, where separated adds
   * ", " before every entry but the first, and a holder without a name would print only its value.
   */
  public final String describeFields() {
    String className = getClass().getSimpleName();
    ValueHolder head = new ValueHolder();
    JsonWebToken.Header header = (JsonWebToken.Header) this.database;
    ValueHolder headerHolder = new ValueHolder();
    head.next = headerHolder;
    headerHolder.value = header;
    headerHolder.name = "header";
    JsonWebToken.Payload payload = (JsonWebToken.Payload) this.insertAdapter;
    ValueHolder payloadHolder = new ValueHolder();
    headerHolder.next = payloadHolder;
    payloadHolder.value = payload;
    payloadHolder.name = "payload";
    StringBuilder sb = new StringBuilder(32);
    sb.append(className);
    sb.append('{');
    ValueHolder holder = head.next;
    boolean separated = false;
    while (holder != null) {
      sb.append(separated ? ", " : "");
      if (holder.name != null) {
        sb.append(holder.name);
        sb.append('=');
      }
      sb.append(holder.value);
      holder = holder.next;
      separated = true;
    }
    sb.append('}');
    return sb.toString();
  }

  /**
   * Only kind 5 objects print their header and payload, and every other kind uses Object's default
   * text.
   */
  @Override
  public final String toString() {
    switch (this.kind) {
      case 5:
        return describeFields();
      default:
        return super.toString();
    }
  }
}
