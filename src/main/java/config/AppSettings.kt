/*
 * Describes the app's whole configuration as a tree of kotlinx.serialization classes: AppSettings
 * is the root, and each nested section is a small class whose fields are all nullable and default
 * to null or a fixed value, so a partial JSON still decodes. The opt-in is needed for JsonNames,
 * which lets one field accept several JSON keys, such as "splash" for splashScreen. The
 * getter-only properties in AppSettings and OrufyConnectSettings have no backing field, so the
 * serializer skips them. They are computed again on each read from the decoded fields and give
 * callers other names and shapes for the same data. These are plain classes, not data classes, so
 * two decoded configs compare by identity.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package config

import app.config.AppearanceModel
import app.config.EnvironmentType
import app.config.TabItem
import app.evrodex.config.EnvConfig
import app.model.OnboardingItem
import app.model.PageDesign
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import viewmodel.AdItem

/**
 * The app's one config model, decoded from assets/appConfig.json (or the OTA copy) by
 * AppConfigObject. Every field is optional: a missing key keeps the default shown here.
 * The other names of this class (config.AppConfigData, config.AppConfig, app.config.AppSettings,
 * app.config.AppConfig, viewmodel.AppSettings) are typealiases of it.
 *
 * Properties written with a getter and no initializer are other names the code uses for a
 * serialized field; they are not keys of the JSON.
 * Add a field: one line, nullable, with a default.
 */
@Serializable
class AppSettings(
    // ---- identity and versions ----
    val appName: String? = null,
    val version: Int? = null,
    // ---- start page and WebView ----
    val homeUrl: String? = null,
    val customCss: String? = null,
    val customHeaders: List<CustomHeader>? = null,
    val userAgent: UserAgentConfig? = null,
    val disableOverScroll: Boolean? = null,
    val minimumFontSize: Int? = 0,
    val disableCache: Boolean? = null,
    val fixedTextZoom: Boolean? = null,
    val overviewMode: EnabledConfig? = null,
    val zoomControls: Boolean? = null,
    val acceptCookies: Boolean? = true,
    val supportMultipleWindows: Boolean? = null,
    val passkey: EnabledConfig? = null,
    val enableMediaTracking: Boolean? = null,
    val swipeNavigation: Boolean? = null,
    val progressBarEnabled: Boolean? = null,
    val pullToRefreshEnabled: Boolean? = null,
    val cookieConfig: CookieConfig? = null,
    val jsInterfaceConfig: JsInterfaceConfig? = null,
    val nativeDomainEnabled: Boolean? = null,
    val nativeDomainConfig: NativeDomainConfig? = null,
    val backNavigationFlag: ValueFlag? = null,
    val backPress: BackPressConfig? = null,
    val finishOnDeny: Boolean? = null,
    val kioskEnabled: Boolean? = null,
    val autoLaunchEnabled: Boolean? = null,
    /** Address prefixes of login pages that open in the browser (route "externalUrlsForLogin"). */
    val externalUrlsForLogin: List<String>? = null,
    val permissionConfig: PermissionConfig? = null,
    val locationConfig: LocationConfig? = null,
    val downloadSettings: DownloadSettings? = null,
    // ---- environment ({{ENV.X}} placeholders) ----
    val envSettings: EnvSettings? = EnvSettings(),
    val environment: EnvironmentConfig? = null,
    val routes: RoutesConfig? = null,
    // ---- system bars and theme ----
    val fullScreen: Boolean? = null,
    val showStatusBar: Boolean? = null,
    val customBarColors: Boolean? = null,
    var statusBarColor: String? = null,
    val navigationBarColor: String? = null,
    @JsonNames("statusBarOverlay", "forceWindowBarColors", "coreSystemBars")
    val legacyBars: Boolean? = null,
    @JsonNames("lightSystemBarIcons")
    val lightStatusBar: Boolean? = null,
    val isDarkMode: Boolean? = null,
    val primaryColor: String? = null,
    val secondaryColor: String? = null,
    val appearance: AppearanceModel? = null,
    // ---- screens ----
    @JsonNames("splash")
    val splashScreen: SplashScreenConfig? = null,
    val remoteConfig: RemoteConfig? = null,
    val onboarding: OnboardingSettings? = null,
    val bottomNav: BottomNavConfig? = null,
    val previewItemConfig: PreviewItemConfig? = null,
    val inAppUpdate: SettingsHolder? = null,
    val passcode: SettingsHolder? = null,
    val webConfig: WebConfig? = null,
    // The no-internet and error screens' texts (RouteContent 6/8); shown unless set false.
    var upgradeInfo: UpgradeInfo? = UpgradeInfo(),
    var upgradeVisible: Boolean? = true,
    var errorInfo: ErrorInfo? = ErrorInfo(),
    var errorVisible: Boolean? = true,
    val startupTaskEnabled: Boolean? = null,
    val postLaunchActionEnabled: Boolean? = null,
    val shakeToPreviewEnabled: Boolean? = null,
    val syncList: SyncList? = null,
    val menu: ItemsConfig? = null,
    val secondaryNavigation: DataHolder? = null,
    val floatingButton: JsonElement? = null,
    val navigationDrawer: ItemsConfig? = null,
    val navigationTabs: NavigationTabsConfig? = null,
    val coachMarks: CoachMarksConfig? = null,
    val installPrompt: ItemsConfig? = null,
    val wideScreen: ConfigHolder? = null,
    val nfc: EnabledConfigHolder? = null,
    // ---- add-ons and services (stand-ins here) ----
    val orufyConnectSettings: OrufyConnectSettings? = null,
    val smartLook: ConfigHolder? = null,
    val admob: DataHolder? = null,
    val metaAds: DataHolder? = null,
    val adConfig: AdConfig? = null,
    val backgroundService: SettingsHolder? = null,
    val otaUpdate: OtaUpdate? = null,
) {
    /** {{ENV.X}} values for URL rules; AppConfigObject fills envSettings.envs from the top-level "envs" object. */
    val envConfig: EnvConfig? get() = EnvConfig(envSettings?.envs ?: emptyMap())
    // Like envConfig, these names never return null and build a new EnvConfig on each read; with
    // no "envs" they wrap an empty map, and with envs {"API": "x"} each wraps that one-entry map.
    val matchMode: EnvConfig? get() = envConfig
    val nativeDomainPatterns: EnvConfig? get() = envConfig
    val urlMatchSettings: EnvConfig? get() = envConfig
    val urlMatchOptions: EnvConfig? get() = envConfig

    // Reads the same field as splashSettings(); a JSON key "splash" or "splashScreen" both end up
    // here.
    val splash: SplashScreenConfig? get() = splashScreen
    /** The splash settings as the splash screen (SplashContent) reads them. */
    fun splashSettings(): SplashScreenConfig? = splashScreen
    // Both names report customBarColors unchanged, so null stays null and does not mean false.
    val useCustomSystemBars: Boolean? get() = customBarColors
    val useConfiguredBarColors: Boolean? get() = customBarColors
    // These three names are also accepted JSON keys for legacyBars, so "forceWindowBarColors":
    // true in the JSON reads back as true through all three getters and through legacyBars.
    val statusBarOverlay: Boolean? get() = legacyBars
    val forceWindowBarColors: Boolean? get() = legacyBars
    val coreSystemBars: Boolean? get() = legacyBars
    val lightSystemBarIcons: Boolean? get() = lightStatusBar

    /** The bottom navigation bar's first bar, as the tab-sync and layout code read it. */
    val tabBar: ItemsOf<TabItem>? get() = bottomNav?.navBars?.firstOrNull()?.let { ItemsOf(it.items) }
    // Both aliases rebuild tabBar, so they are null when bottomNav or navBars is missing, when
    // navBars is empty, or when its first entry is null; later bars are never reached.
    val bottomBar: ItemsOf<TabItem>? get() = tabBar
    val bottomNavigation: ItemsOf<TabItem>? get() = tabBar
    // Plain aliases: they read back the decoded OrufyConnectSettings itself, or null when the key
    // is absent.
    val connectSettings: OrufyConnectSettings? get() = orufyConnectSettings
    val connect: OrufyConnectSettings? get() = orufyConnectSettings
    // Never null: pullToRefreshEnabled null or absent gives a holder whose config.enabled is null,
    // so callers must compare against true.
    val pullToRefresh: EnabledConfigHolder? get() = EnabledConfigHolder(EnabledConfig(pullToRefreshEnabled))
}

/** Not serialized: a view of a list under the name `items`. */
class ItemsOf<T>(val items: List<T?>?)

/**
 * A lone optional version number; AppSettings.version is a separate plain Int field.
 */
@Serializable
class VersionInfo(
    val version: Int? = null,
)

/**
 * envs is mutable so it can be filled after decoding; AppSettings defaults envSettings to an empty
 * instance, so it is null only when the JSON writes null for it.
 */
@Serializable
class EnvSettings(
    var envs: Map<String, String>? = null,
)

@Serializable
class OtaUpdate(
    val config: OtaUpdateConfig? = null,
)

/**
 * Every field is optional, so an OTA block with no url or enabled decodes without error; any check
 * of these values happens outside this model.
 */
@Serializable
class OtaUpdateConfig(
    val enabled: Boolean? = null,
    val url: String? = null,
    val intervalMinutes: Int? = null,
    val appId: String? = null,
)

/**
 * One extra request header; name and value are both nullable, so consumers must skip incomplete
 * pairs.
 */
@Serializable
class CustomHeader(
    val name: String? = null,
    val value: String? = null,
)

@Serializable
class UserAgentConfig(
    val type: String? = null,
    val value: String? = null,
)

/**
 * The shared on/off wrapper ({"enabled": ...}) reused by overviewMode, passkey, SettingsHolder,
 * OrufyConnectSettings.flag and the pullToRefresh getter.
 */
@Serializable
class EnabledConfig(
    val enabled: Boolean? = null,
)

@Serializable
class EnabledConfigHolder(
    val config: EnabledConfig? = null,
)

/**
 * config stays a raw JsonElement, so any JSON shape decodes here and the reader interprets it.
 */
@Serializable
class ConfigHolder(
    val config: JsonElement? = null,
)

/**
 * Wraps {"settings": {"enabled": ...}} for inAppUpdate, passcode and backgroundService;
 * MainActivity treats a missing settings, a missing enabled or false alike as off.
 */
@Serializable
class SettingsHolder(
    val settings: EnabledConfig? = null,
)

@Serializable
class DataHolder(
    val data: DataConfig? = null,
)

/**
 * items are raw JSON elements, decoded only where they are used.
 */
@Serializable
class DataConfig(
    val enabled: Boolean? = null,
    val items: List<JsonElement>? = null,
)

/**
 * Same pattern for menu, drawer and install prompt: the list is kept as untyped JSON.
 */
@Serializable
class ItemsConfig(
    val items: List<JsonElement>? = null,
)

@Serializable
class NavigationTabsConfig(
    val tabs: List<JsonElement>? = null,
)

@Serializable
class CoachMarksConfig(
    val marks: List<JsonElement>? = null,
)

@Serializable
class SyncList(
    val name: String? = null,
    val items: List<JsonElement>? = null,
)

/**
 * Both values stay strings; nothing here parses the duration.
 */
@Serializable
class CookieConfig(
    val domain: String? = null,
    val duration: String? = null,
)

@Serializable
class JsInterfaceConfig(
    val enabled: Boolean? = null,
    val urlPattern: String? = null,
)

@Serializable
class NativeDomainConfig(
    val domains: String? = null,
)

/**
 * A {"value": ...} flag; MainActivity's download check reads downloadFlag.value == true, so null
 * counts as off.
 */
@Serializable
class ValueFlag(
    val value: Boolean? = null,
)

@Serializable
class BackPressConfig(
    val mode: String? = null,
    val exitMessage: String? = null,
)

@Serializable
class PermissionConfig(
    val settings: PermissionSettings? = null,
)

/**
 * Read as permissionConfig.settings.requestOnStart to decide the permission request at start.
 */
@Serializable
class PermissionSettings(
    val requestOnStart: Boolean? = null,
)

@Serializable
class LocationConfig(
    val setting: ValueFlag? = null,
)

@Serializable
class DownloadSettings(
    val downloadFlag: ValueFlag? = null,
)

/**
 * type decodes into EnvironmentType by its serial names; an unknown value fails the decode unless
 * the Json instance ignores it; expiresAt is kept as text.
 */
@Serializable
class EnvironmentConfig(
    val type: EnvironmentType? = null,
    val expiresAt: String? = null,
)

@Serializable
class RoutesConfig(
    val routeGroup: RouteGroup? = null,
)

/**
 * Both routeList and each route's params may hold null entries, which readers must skip.
 */
@Serializable
class RouteGroup(
    val routeList: List<RouteItem?>? = null,
)

@Serializable
class RouteItem(
    val name: String? = null,
    val params: List<KeyValue?>? = null,
)

@Serializable
class KeyValue(
    val key: String? = null,
    val value: String? = null,
)

/**
 * Every splash option is independent and optional; which ones apply depends on type as
 * SplashContent reads it.
 */
@Serializable
class SplashScreenConfig(
    val type: String? = null,
    val backgroundColor: String? = null,
    val backgroundImage: String? = null,
    val useGradient: Boolean? = null,
    val barColor: String? = null,
    val logoUrl: String? = null,
    val imageUrl: String? = null,
    val playMode: String? = null,
    val showText: Boolean? = null,
    val text: String? = null,
    val textColor: String? = null,
    val textPosition: String? = null,
    val logoWidth: Int? = null,
    val logoHeight: Int? = null,
    val useAltLogo: Boolean? = null,
    val videoPortrait: String? = null,
    val videoTablet: String? = null,
) {
    /** The splash kind: DEFAULT, WITH_LOGO, WITH_ANIMATION, MP4 or an image splash. */
    fun splashType(): String? = type
}

@Serializable
class RemoteConfig(
    val previewConfig: PreviewConfig? = null,
)

/**
 * Preview timing settings; nothing here checks that percent stays within 0 to 100.
 */
@Serializable
class PreviewConfig(
    val type: String? = null,
    val delaySeconds: Int? = null,
    val percent: Int? = null,
)

@Serializable
class OnboardingSettings(
    val settings: OnboardingDisplaySettings? = null,
    val config: OnboardingConfig? = null,
)

/**
 * Decides when onboarding is shown; every field is nullable, so callers choose the default for
 * each.
 */
@Serializable
class OnboardingDisplaySettings(
    val enabled: Boolean? = null,
    val showEveryLaunch: Boolean? = null,
    val intervalDays: Int? = null,
    val version: Int? = null,
    val showOnAppUpdate: Boolean? = null,
)

@Serializable
class OnboardingConfig(
    val backgroundColor: String? = null,
    val pages: List<OnboardingPage?>? = null,
)

@Serializable
class OnboardingPage(
    val items: List<OnboardingItem>? = null,
    val showNavigationButton: Boolean? = null,
    val container: PageDesign? = null,
    val topPaddingPercent: Int? = null,
)

@Serializable
class BottomNavConfig(
    val backgroundColor: String? = null,
    val navBars: List<NavBar?>? = null,
)

/**
 * Only the first NavBar in BottomNavConfig.navBars feeds the tabBar getter; its items may contain
 * nulls.
 */
@Serializable
class NavBar(
    val color: String? = null,
    val activeColor: String? = null,
    val items: List<TabItem?>? = null,
)

@Serializable
class PreviewItemConfig(
    val items: List<PreviewItem?>? = null,
)

@Serializable
class PreviewItem(
    val shape: String? = null,
    val themeColor: String? = null,
    val alignment: String? = null,
    val imageUrl: String? = null,
    val imageAsset: String? = null,
)

@Serializable
class WebConfig(
    val config: IapConfig? = null,
)

/**
 * The in-app purchase settings, read through AppSettings.webConfig.config; productIds are plain
 * strings.
 */
@Serializable
class IapConfig(
    val enabled: Boolean? = null,
    val productIds: List<String>? = null,
    val title: String? = null,
    val description: String? = null,
)

/**
 * AppSettings defaults this to an instance with all fields null, so screens get an object with no
 * texts rather than null.
 */
@Serializable
class UpgradeInfo(
    val title: String? = null,
    val message: String? = null,
    val url: String? = null,
)

@Serializable
class ErrorInfo(
    val title: String? = null,
    val message: String? = null,
)

/**
 * MainActivity creates the connect handler only when flag.enabled is true.
 */
@Serializable
class OrufyConnectSettings(
    val flag: EnabledConfig? = null,
    val orufyConnectFlag: ValueFlag? = null,
) {
    // Another name for flag, computed on read; it is not a JSON key.
    val data: EnabledConfig? get() = flag
}

/**
 * Each entry decodes as viewmodel.AdItem, and null entries are allowed.
 */
@Serializable
class AdConfig(
    val items: List<AdItem?>? = null,
)
