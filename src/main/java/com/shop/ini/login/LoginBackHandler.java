package com.shop.ini.login;

/**
 * Back on the login screen. The screen itself then opens onboarding and closes the task's
 * screens; nothing is kept on the login screen that would need undoing first.
 */
public final class LoginBackHandler {

    private LoginBackHandler() {
    }

    public static void onBack() {
    }
}
