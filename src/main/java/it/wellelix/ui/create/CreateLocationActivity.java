/*
 * Picks a place on an osmdroid map and saves it as an item of type 5, whose geoUri holds the
 * coordinates and whose two text fields hold a name and details. setupContent wires the views, the
 * map and two fused location clients, then schedules delayedTask. requestLocation checks
 * permission, then either registers for location updates (GPS provider on) or runs a location
 * settings check (GPS off). Failures come back through onRequestPermissionsResult and
 * onActivityResult, which raise a banner over the scrim. showLocation and loadItem set latitude,
 * longitude and geoUri, which buildItem later reads.
 */
package it.wellelix.ui.create;

import tasks.TaskCompletionSource;
import tasks.Task;

import E.G_2;

import androidx.core.content.ContextCompat;

import android.transition.AutoTransition;
import android.transition.TransitionManager;

import app.create.BaseCreateActivity;
import creation.LocationResultListener;
import creation.MapListener;
import creation.PermissionClickListener;
import app.create.TouchDisabler;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.support.E_2;
import app.support.F_2;
import app.support.H_2;
import app.support.M_2;
import app.support.k_2;
import app.support.p_2;

import com.google.android.gms.location.LocationRequest;

import common.DelayedTask;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.tasks.CodeUtils;
import app.tasks.DispatchRunnable;

import app.ui.ActionTouchListener;
import app.ui.ClickHandler;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Locale;

import org.osmdroid.views.MapController;

import app.player.tasks.PlayerTask;

import app.notification.LocationCallbackWrapper;

import model.Ruppu;

import billing.BillingState;

import util.ColorUtils;

import com.google.android.gms.location.LocationSettingsRequest;

import it.wellelix.R;

import mapconfig.CacheConfig;
import org.osmdroid.views.MapView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.common.internal.Preconditions;
import java.util.concurrent.Executor;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.DefaultOverlayManager;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.GoogleApiManager;

public class CreateLocationActivity extends BaseCreateActivity implements TextWatcher {
  public EditText nameField;
  public EditText detailField;
  public TextView warningText;
  public TextView titleText;
  public TextView messageText;
  public Button actionButton;
  public ViewGroup actionPanel;
  public ViewGroup loadingView;
  public ViewGroup permissionPanel;
  public ViewGroup bottomSheet;
  public ViewGroup gpsCard;
  public ViewGroup contentView;
  public View scrim;
  public double latitude;
  public double longitude;
  public String geoUri;
  public LocationManager locationManager;
  public FusedLocationProviderClient settingsClient;
  public LocationSettingsRequest settingsRequest;
  public Handler delayHandler;
  public Handler mainHandler;
  public MapView mapView;
  public MapController mapController;
  public LocationCallbackWrapper locationListener;
  public FusedLocationProviderClient locationClient;
  public LocationRequest locationRequest;
  public Geocoder geocoder;

  /**
   * Debounce task: showLocation removes any pending copy before posting it again 300 ms later, so
   * several moves in quick succession run it only once.
   */
  public final DelayedTask updateMarkerTask = new DelayedTask(21, this);
  public final PlayerTask delayedTask = new PlayerTask(4, this);
  /**
   * Registered as a field initializer because the activity result API needs launchers registered
   * before the activity starts; its results go to a LocationResultListener bound to this activity.
   */
  public final ActivityResultLauncher permissionLauncher = S(new LocationResultListener(this), new StartActivityForResult());

  @Override
  public final void setupContent() {
    loadingView = findViewById(R.id.loading_indicator);
    permissionPanel = findViewById(R.id.root_layout);
    mainHandler = new Handler(getMainLooper());
    geocoder = new Geocoder(getBaseContext(), Locale.getDefault());
    contentView = findViewById(R.id.form_content);
    scrim = findViewById(R.id.overlay_cover);
    // This listener stays on the scrim until loadItem replaces it with a TouchDisabler.
    scrim.setOnTouchListener(new ActionTouchListener(2, this));
    gpsCard = findViewById(R.id.gps_loader);
    // The GPS loader card starts collapsed and invisible; requestLocation grows it to full size
    // and setLocationFound(true) collapses it again.
    gpsCard.setScaleX(0.0f);
    gpsCard.setScaleY(0.0f);
    gpsCard.setAlpha(0.0f);
    bottomSheet = findViewById(R.id.scroll_container);
    nameField = findViewById(R.id.location_edit_title);
    nameField.addTextChangedListener(this);
    detailField = findViewById(R.id.location_edit_body);
    detailField.addTextChangedListener(this);
    warningText = findViewById(R.id.char_count_text);
    // Name and detail stay hidden until a place is found or an item is loaded.
    nameField.setVisibility(View.GONE);
    detailField.setVisibility(View.GONE);
    actionPanel = findViewById(R.id.banner_container);
    titleText = findViewById(R.id.banner_title);
    messageText = findViewById(R.id.banner_message);
    actionButton = findViewById(R.id.banner_button);

    mapView = findViewById(R.id.map_view);

    // Configure the map
    CacheConfig.getInstance().userAgent = "it.wellelix";
    mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
    mapView.setMultiTouchControls(true);
    mapView.getZoomController().c(2);

    // Setup Map Controller
    mapController = (MapController) mapView.getController();
    mapController.mMapView.d(13);
    // The map starts fully transparent; loadItem fades it in and setToolbarElevation sets its
    // alpha directly.
    mapView.setAlpha(0.0f);

    // Zoom is clamped to 8–20 and fling is off, so the map stops where the finger leaves it.
    mapView.setMinZoomLevel(8.0);
    mapView.setMaxZoomLevel(20.0);
    mapView.setFlingEnabled(false);
    mapView.k0.add(new MapListener(this));

    // Custom Overlay Color Logic
    int primary = ContextCompat.getColor(this, R.color.primary_red);
    int secundary = ContextCompat.getColor(this, R.color.secundary_red);
    ((DefaultOverlayManager) mapView.getOverlayManager()).mTilesOverlay.i = ColorUtils.blend(primary, secundary);

    // Initialize Location Client
    Api.ApiOptions apiOptions = Api.ApiOptions.NO_OPTIONS;
    GoogleApi.Settings apiSettings = GoogleApi.Settings.DEFAULT_SETTINGS;
    Api locationApi = LocationServices.API;
    locationClient = new FusedLocationProviderClient(this, this, locationApi, apiOptions, apiSettings);

    // Setup Location Request
    WorkSource source = new WorkSource();
    locationRequest = new LocationRequest(102, 3600000L, 600000L, 0L, Long.MAX_VALUE, Long.MAX_VALUE,
        Integer.MAX_VALUE, 0.0F, true, 3600000L, 0, 0, null, false, source, null);
    // The fields are overwritten after construction. Traced with the constructor values: 600000
    // equals 3600000 / 6, so the first branch sets w to 16; C starts at 3600000 and equals the
    // interval, so it becomes 100. Then v and w are both set to 100 and A to 1.0.
    locationRequest.q = 100;
    long fastestInterval = locationRequest.w;
    long interval = locationRequest.v;
    if (fastestInterval == interval / 6L) {
      locationRequest.w = 16L;
    }
    if (locationRequest.C == interval) {
      locationRequest.C = 100L;
    }
    locationRequest.v = 100L;
    locationRequest.w = 100L;
    locationRequest.A = 1.0F;

    ArrayList<LocationRequest> requests = new ArrayList<>();
    if (locationRequest != null) requests.add(locationRequest);
    // The settings check covers exactly the one request built above.
    settingsRequest = new LocationSettingsRequest(requests, false, false);

    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    // A second client built with the same arguments, used only by requestLocation's settings check
    // when the GPS provider is off.
    settingsClient = new FusedLocationProviderClient(this, this, locationApi, apiOptions, apiSettings);

    LocationCallbackWrapper callback = new LocationCallbackWrapper(this);
    // The listener wraps a callback that wraps this activity; onDestroy clears the SoftReference
    // in its payload.
    locationListener = new LocationCallbackWrapper(callback);

    // Initial load animation
    delayHandler = new Handler();
    // Runs after 300 ms unless loadItem removes it first.
    delayHandler.postDelayed(delayedTask, 300L);
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.activity_location_create;
  }

  @Override
  public final View getContentView() {
    return contentView;
  }

  @Override
  public final Ruppu buildItem() {
    // Name becomes the title and detail the body; geoUri is whatever the last showLocation or
    // loadItem set, or null if neither ran.
    Ruppu rt = new Ruppu(nameField.getText().toString(), detailField.getText().toString(), null);
    rt.setType(5);
    rt.setGeoUri(geoUri);
    return rt;
  }

  @Override
  public final void loadItem(Ruppu wellelix) {
    // Stops the pending start-up task and any location updates, so nothing replaces the loaded
    // place.
    delayHandler.removeCallbacks(delayedTask);
    locationClient.removeLocationUpdates(locationListener);

    actionPanel.animate().translationY((float) actionPanel.getHeight()).alpha(0.0f).setInterpolator(new FastOutSlowInInterpolator());
    scrim.animate().alpha(0.0f);
    // From here on, touches on the now transparent scrim go to a TouchDisabler.
    scrim.setOnTouchListener(new TouchDisabler(0));

    isDarkTheme = false;
    invalidateOptionsMenu();
    gpsCard.setVisibility(View.GONE);

    String detailsText = wellelix.getBody();
    String titleText = wellelix.getTitle();

    nameField.setVisibility(View.VISIBLE);
    detailField.setVisibility(View.VISIBLE);

    // setText fires afterTextChanged through the watcher, which also updates the warning text.
    nameField.setText(titleText);
    detailField.setText(detailsText);

    // Dirty only when both fields hold non-blank text.
    boolean hasContent = !CodeUtils.isBlank(nameField) && !CodeUtils.isBlank(detailField);
    setDirty(hasContent);

    TransitionManager.beginDelayedTransition((ViewGroup) getWindow().getDecorView(), new AutoTransition());
    mapView.animate().alpha(1.0f);
    // A loaded place is shown read-only: the map ignores gestures and input.
    mapView.setMultiTouchControls(false);
    mapView.setEnabled(false);

    geoUri = wellelix.getGeoUri();
    // geoUri is expected in the form showLocation writes. Example:
    // "google.navigation:q=45.460000,9.190000" splits on "=" to "45.460000,9.190000", then on ","
    // to 45.46 and 9.19. A URI without "=" or "," throws here.
    String latLongString = geoUri.split("=")[1];
    latitude = Double.parseDouble(latLongString.split(",")[0]);
    longitude = Double.parseDouble(latLongString.split(",")[1]);
    Log.e("LocationActivity", "importedWellelix: GEO = " + wellelix.getGeoUri());
    GeoPoint point = new GeoPoint(this.latitude, this.longitude);

    // Redraws the marker at the loaded point and rebuilds geoUri from the parsed numbers.
    showLocation(point);

    new Handler(getMainLooper()).postDelayed(
        new DispatchRunnable(this, 22, point), 300L
    );
    bottomSheet.animate().translationY(0.0f).alpha(1.0f).setInterpolator(new FastOutSlowInInterpolator());
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}
  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public final void afterTextChanged(Editable s) {
    boolean hasContent = !CodeUtils.isBlank(nameField) && !CodeUtils.isBlank(detailField);
    setDirty(hasContent);

    // The warning is shown whenever either field is blank.
    int visibility = hasContent ? View.GONE : View.VISIBLE;
    boolean changed = warningText.getVisibility() != visibility;

    warningText.setVisibility(visibility);
    if (changed) {
      TransitionManager.beginDelayedTransition((ViewGroup) getWindow().getDecorView(), new AutoTransition());
    }
  }

  /**
   * Locations have no default title to number, unlike notes.
   */
  @Override
  public final void setNextPosition(int position) {}

  @Override
  public final void showPremium(BillingState state) {
    // The premium banner is attached to the root layout.
    premiumBanner.show(state, permissionPanel);
  }

  @Override
  public final void setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
    // The action panel gets every inset except the top one.
    actionPanel.setPadding(paddingLeft, 0, paddingRight, paddingBottom);
    permissionPanel.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
  }

  @Override
  public final void setToolbarElevation(float alpha) {
    // A NaN alpha returns before any map property changes.
    if (Float.isNaN(alpha)) {
      return;
    }
    float scale = g7.c_2.k(alpha, 1.0F, 0.5F, 1.0F, 1.2F);
    mapView.setScaleX(scale);
    mapView.setScaleY(scale);
    // The offset is derived from alpha together with the map_translation_offset dimension, and the
    // map's alpha follows the argument directly.
    float offset = g7.c_2.k(alpha, 1.0F, 0.5F, 0.0F, -getResources().getDimension(R.dimen.map_translation_offset));
    mapView.setTranslationY(offset);
    mapView.setAlpha(alpha);
  }

  @Override
  public final void setupViews() {
    nameField.clearFocus();
    detailField.clearFocus();
  }

  @Override
  public final void clearEdits() {
    // Hides the loading indicator and shows the root layout.
    loadingView.setVisibility(View.GONE);
    permissionPanel.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 7 is handled here; any other code goes only to super.
    if (requestCode == 7) {
      // Cancelled: the scrim darkens and a banner offers a retry through ClickHandler(10). OK:
      // requestLocation runs again.
      if (resultCode == RESULT_CANCELED) {
        Log.e("LocationActivity", "gpsIsNotEnabled: ");
        scrim.animate().alpha(1.0f);
        isDarkTheme = true;
        invalidateOptionsMenu();

        actionPanel.animate().translationY(0.0f).alpha(1.0f).setInterpolator(new FastOutSlowInInterpolator());
        titleText.setText(getString(R.string.banner_location_canceled_title));
        messageText.setText(getString(R.string.banner_location_canceled_message));
        actionButton.setText(getString(R.string.banner_location_canceled_action));
        actionButton.setOnClickListener(new ClickHandler(10, this));
      } else if (resultCode == RESULT_OK) {
        requestLocation();
      }
    }
  }

  @Override
  public final void onDestroy() {
    // Updates are removed before the SoftReference is cleared and before super.onDestroy runs.
    locationClient.removeLocationUpdates(locationListener);
    ((SoftReference<?>) locationListener.payload).clear();
    super.onDestroy();
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 5) { // ACCESS_FINE_LOCATION
      // Denied when the result array is empty (the dialog was dismissed) or the first result is
      // not PERMISSION_GRANTED (0).
      if (grantResults.length <= 0 || grantResults[0] != 0) {
        boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION");
        isDarkTheme = true;
        invalidateOptionsMenu();
        scrim.animate().alpha(1.0f);
        actionPanel.animate().translationY(0.0f).alpha(1.0f).setInterpolator(new FastOutSlowInInterpolator());
        titleText.setText(getString(R.string.banner_permission_denied_title));

        String denied = getString(R.string.banner_permission_denied_denied);
        String rational = getString(R.string.banner_permission_denied_rational);
        // When a rationale may be shown, the message is the "denied" string, otherwise the
        // "rational" string; the same flag goes to the button's PermissionClickListener.
        messageText.setText(shouldShowRationale ? denied : rational);
        actionButton.setOnClickListener(new PermissionClickListener(this, shouldShowRationale, 0));
      } else {
        requestLocation();
      }
    }
  }

  /**
   * Permission is requested only when both fine and coarse location are missing, so coarse alone
   * is enough to continue. The answer comes back through onRequestPermissionsResult with code 5.
   */
  public final void requestLocation() {
    if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 &&
        ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
      ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 5);
      return;
    }

    // Clears any banner and the scrim before either path starts.
    actionPanel.animate().translationY((float) actionPanel.getHeight()).alpha(0.0f).setInterpolator(new FastOutSlowInInterpolator());
    scrim.animate().alpha(0.0f);
    isDarkTheme = false;
    invalidateOptionsMenu();

    // GPS on: the card appears and the listener is registered on the main looper. The registration
    // objects are built field by field here and sent as message 8 to the API manager's handler.
    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      gpsCard.animate().scaleY(1.0f).scaleX(1.0f).alpha(1.0f);
      GoogleApi client = locationClient;
      LocationRequest request = locationRequest;
      LocationCallbackWrapper listener = locationListener;
      Looper looper = getMainLooper();
      // getMainLooper normally returns a looper; the fallback uses the calling thread's looper and
      // fails fast if there is none.
      if (looper == null) {
        looper = Looper.myLooper();
        Preconditions.checkNotNull(looper, "invalid null looper");
      }
      // Register the location callback on the looper
      String simpleName = LocationCallback.class.getSimpleName();
      Preconditions.checkNotNull(listener, "Listener must not be null");
      k_2 holder = new k_2(looper, listener, simpleName);
      s2.a_2 remoteCall = s2.a_2.q;
      s2.d_2 unregisterCall = new s2.d_2();
      unregisterCall.x = client;
      unregisterCall.q = true;
      unregisterCall.w = holder;
      unregisterCall.v = remoteCall;
      com.google.android.gms.internal.auth.k_2 registerCall =
          new com.google.android.gms.internal.auth.k_2(unregisterCall, request, 8);
      G_2 builder = new G_2();
      c2.G_2 emptyCall = c2.G_2.q;
      builder.e = emptyCall;
      builder.b = true;
      builder.c = registerCall;
      builder.d = unregisterCall;
      builder.f = holder;
      builder.a = 2436;
      c2.i_2 key = holder.c;
      Preconditions.checkNotNull(key, "Key must not be null");
      k_2 builderHolder = (k_2) builder.f;
      Feature[] features = (Feature[]) builder.g;
      boolean autoResolve = builder.b;
      int methodKey = builder.a;
      H_2 registerMethod = new H_2();
      registerMethod.y = builder;
      registerMethod.w = builderHolder;
      registerMethod.x = features;
      registerMethod.q = autoResolve;
      registerMethod.v = methodKey;
      UnregisterListenerMethod unregisterMethod = new UnregisterListenerMethod(builder, key);
      // Both the holder and the unregister method must still carry the listener key, or
      // registration stops here with an exception.
      Preconditions.checkNotNull(builderHolder.c, "Listener has already been released.");
      Preconditions.checkNotNull((c2.i_2) unregisterMethod.v, "Listener has already been released.");
      GoogleApiManager manager = client.j;
      TaskCompletionSource completion = new TaskCompletionSource();
      manager.f(completion, registerMethod.v, client);
      F_2 registration = new F_2(registerMethod, unregisterMethod, emptyCall);
      M_2 registrationTask = new M_2(registration, completion);
      Handler handler = manager.H;
      int requestId = manager.C.get();
      // The message carries the manager's current counter value along with the task and client.
      handler.sendMessage(handler.obtainMessage(8, new E_2(registrationTask, requestId, client)));
    } else {
      // GPS off: the settings client checks settingsRequest, and both success and failure are
      // delivered to a new LocationResultListener on the main thread.
      GoogleApi client = settingsClient;
      LocationSettingsRequest request = settingsRequest;
      p_2 call = new p_2(0);
      call.y = new s2.g_2(0, request);
      call.x = 2426;
      Task locationSettingsTask = client.e(0, call.a());
      LocationResultListener resultListener = new LocationResultListener(this);
      Executor executor = TaskExecutors.MAIN_THREAD;
      locationSettingsTask.addOnSuccessListener(executor, resultListener);
      locationSettingsTask.addOnFailureListener(executor, new LocationResultListener(this));
    }
  }

  /** A device fix arrived (true) or is awaited again (false): the GPS loader card hides or shows. */
  public final void setLocationFound(boolean found) {
    // Found: scale 0 hides the card. Not found: scale 1 shows it again.
    locationFound = found;
    float scale = found ? 0.0f : 1.0f;
    gpsCard.animate().scaleX(scale).scaleY(scale).alpha(scale);
    // As in loadItem, a found place shows its name and address fields to be filled.
    if (found) {
      nameField.setVisibility(View.VISIBLE);
      detailField.setVisibility(View.VISIBLE);
    }
  }

  public boolean locationFound;

  /**
   * Centers the map on the point and makes a single marker the only overlay, replacing any earlier
   * marker or other overlay.
   */
  public final void showLocation(GeoPoint point) {
    mapController.setCenter(point);

    Marker marker = new Marker(mapView);
    marker.setPosition(point);
    // Anchor at the bottom centre puts the tip of the pin on the point.
    marker.mAnchorU = 0.5f;
    marker.mAnchorV = 1.0f;
    Drawable location_icon = ContextCompat.getDrawable(this, R.drawable.location_icon);
    int map_location_color = ContextCompat.getColor(this, R.color.text_icon);

    // The icon is tinted with text_icon when it loads; if it is null, the marker falls back to
    // osmdroid's default icon.
    if (location_icon != null) {
      location_icon.setTint(map_location_color);
    }

    if (location_icon != null) {
      marker.mIcon = location_icon;
    }
    else marker.setDefaultIcon();

    // Add marker to map overlays
    mapView.getOverlays().clear();
    mapView.getOverlays().add(marker);
    mapView.invalidate();

    // With no info window, tapping the marker opens no popup.
    marker.mInfoWindow = null;

    this.latitude = point.getLatitude();
    this.longitude = point.getLongitude();
    mainHandler.removeCallbacks(this.updateMarkerTask);
    mainHandler.postDelayed(this.updateMarkerTask, 300L);

    // Locale.US keeps "." as the decimal separator, so loadItem's parseDouble can read the value
    // back. %f writes six decimals, for example "google.navigation:q=45.460000,9.190000".
    this.geoUri = String.format(Locale.US, "google.navigation:q=%f,%f", latitude, longitude);
    // Moving the place marks the form clean.
    setDirty(false);

    // If the fields are showing, they are hidden again and the card becomes opaque. loadItem,
    // which made them visible, passes through this too.
    if (nameField.getVisibility() != View.GONE) {
      nameField.setVisibility(View.GONE);
      detailField.setVisibility(View.GONE);
      gpsCard.animate().alpha(1.0f);
      TransitionManager.beginDelayedTransition((ViewGroup) getWindow().getDecorView(), new AutoTransition());
    }
  }
}
