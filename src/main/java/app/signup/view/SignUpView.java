/*
 * Declares what the sign-up screen offers the presenter: showing messages and errors, filling the
 * province, city and country choices, and exposing its message text view.
 */
package app.signup.view;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

public interface SignUpView {

    void showMessage(String msg);

    void showCitiesAndCountries(HashMap<String, Integer> citiesMap, HashMap<String, String> countriesMap);

    void showError(String message);

    void showProvinces(HashMap<String, Integer> provincesMap);


    AppCompatTextView getMessageView();
}
