/*
 * Holds a fixed set of public int constants. Their values rise by one in declaration order from
 * 2131165306 to 2131165323, then jump to 2131165330 and 2131165331. The one id set in the static
 * block sits just below that run, at 2131165305.
 */
package app.resources;

/**
 * Final, and has only static fields.
 */
public final class SignInResourceIds {
    /**
     * Compile-time constants are copied into the classes that read them, so changing a value means
     * recompiling every reader.
     */
    public final static int common_google_signin_btn_icon_dark = 2131165306;
    public final static int common_google_signin_btn_icon_dark_focused = 2131165307;
    public final static int common_google_signin_btn_icon_dark_normal = 2131165308;
    public final static int common_google_signin_btn_icon_dark_normal_background = 2131165309;
    public final static int common_google_signin_btn_icon_disabled = 2131165310;
    public final static int common_google_signin_btn_icon_light = 2131165311;
    public final static int common_google_signin_btn_icon_light_focused = 2131165312;
    public final static int common_google_signin_btn_icon_light_normal = 2131165313;
    public final static int common_google_signin_btn_icon_light_normal_background = 2131165314;
    public final static int common_google_signin_btn_text_dark = 2131165315;
    public final static int common_google_signin_btn_text_dark_focused = 2131165316;
    public final static int common_google_signin_btn_text_dark_normal = 2131165317;
    public final static int common_google_signin_btn_text_dark_normal_background = 2131165318;
    public final static int common_google_signin_btn_text_disabled = 2131165319;
    public final static int common_google_signin_btn_text_light = 2131165320;
    public final static int common_google_signin_btn_text_light_focused = 2131165321;
    public final static int common_google_signin_btn_text_light_normal = 2131165322;
    public final static int common_google_signin_btn_text_light_normal_background = 2131165323;
    /**
     * Because it is a blank final, reading it triggers class initialization, and it cannot serve
     * as a switch case label or an annotation value.
     */
    public final static int common_full_open_on_phone;
    public final static int googleg_disabled_color_18 = 2131165330;
    public final static int googleg_standard_color_18 = 2131165331;

    // Assigned here, so this id is not a compile-time constant.
    static {
        common_full_open_on_phone = 2131165305;
    }
}
