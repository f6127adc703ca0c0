/*
 * Runs a phone-number login flow. The screen passes mobile, OTP and password input through the
 * update functions. A request function then validates that input and, if it passes, starts one of
 * the login_* coroutines on viewModelScope. Each coroutine sets isLoading and calls its injected
 * use case. On success it either hands a LoggedInUser to saveUserAuthenticationData, or it maps
 * the server's next_step string to a route, stores phone, otp_code and nextStep in the held
 * LoginState, and publishes the route on navigateToDestination. Failures are written to error, and
 * isLoading is cleared in finally. Later steps read the phone and OTP that earlier steps stored in
 * uiState.
 */
package com.welbelio.zabano.presentation.login

import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welbelio.zabano.data.remote.dto.requests.ForgetPassword
import com.welbelio.zabano.data.remote.dto.requests.Login
import com.welbelio.zabano.data.remote.dto.requests.SetPassword
import com.welbelio.zabano.data.remote.dto.requests.Verify
import com.welbelio.zabano.domain.model.LoggedInUser
import com.welbelio.zabano.domain.usecases.app_entry.SaveUserAuthenticationData
import com.welbelio.zabano.domain.usecases.auth.LoginFirstStep
import com.welbelio.zabano.domain.usecases.auth.LoginForgetPassword
import com.welbelio.zabano.domain.usecases.auth.LoginSetPassword
import com.welbelio.zabano.domain.usecases.auth.LoginVerify
import com.welbelio.zabano.domain.usecases.auth.LoginWithGmail
import com.welbelio.zabano.domain.usecases.auth.LoginWithPassword
import com.welbelio.zabano.presentation.navgraph.Route
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    val loginFirstStep: LoginFirstStep,
    val loginSetPassword: LoginSetPassword,
    val loginForgetPassword: LoginForgetPassword,
    val loginVerify: LoginVerify,
    val loginWithPassword: LoginWithPassword,
    val saveUserAuthenticationData: SaveUserAuthenticationData,
    val savedStateHandle: SavedStateHandle,
    private val loginWithGmail:LoginWithGmail
) : ViewModel() {

  /**
   * Starts on the login route. Later steps write fields of the held LoginState object directly,
   * and a StateFlow only emits when value itself is replaced, so those writes reach collectors
   * only when read back through value.
   */
  private  val _uiState = MutableStateFlow(LoginState(loginState = Route.Login.route) )
    val uiState: StateFlow<LoginState> = _uiState.asStateFlow()

    /**
     * Holds the route string the screen should navigate to and starts empty. StateFlow drops equal
     * values, so setting the same route twice in a row emits only once.
     */
    private val _navigateToDestination = MutableStateFlow<String>("")
    val navigateToDestination: StateFlow<String> = _navigateToDestination.asStateFlow()



    /**
     * This is Compose state read by the UI. Each login_* function sets it before launching and
     * resets it in finally.
     */
    var isLoading  by mutableStateOf(false)
    var mobile by mutableStateOf("" )
        private set
    var otp by mutableStateOf("" )
        private set
    var error by mutableStateOf("")
        private set
    var password  by mutableStateOf("")
        private set
    var confirmPassword  by mutableStateOf("")
        private set


    init {
        println("run shud")
        println(uiState.value)
    }


    /**
     * This is a suspend function, so the caller supplies the coroutine. A LoggedInUser result is
     * saved. Any other result, null included, clears isLoading and sets a fixed error message.
     * Exceptions from the use case are not caught here.
     */
    suspend fun gmailLogin(token:String) {


        var loginUser = loginWithGmail(token)

        when(loginUser){
            is LoggedInUser -> {
               saveUserAuthenticationData(loginUser)

            }
            else -> {
                isLoading = false
                error = "لطفا مجدد امتحان کنید"
            }
        }
    }


    //updating for otp and number
    fun updateUserMobile(userMobile:String){
        // Input longer than 11 characters, or containing a non-digit, leaves mobile unchanged. For
        // example, "0912" is stored and "0912a" is ignored. An empty string passes both checks and
        // clears the field.
        if (userMobile.length > 11) {
            return
        } else if (!TextUtils.isDigitsOnly(userMobile)) {
            return
        }

        mobile = userMobile
    }
    fun updateOtp(otpValue:String){
        // Only all-digit input is stored, with no length cap here. The six-character rule is
        // applied later by checkOtp.
        if (TextUtils.isDigitsOnly(otpValue)) {
            otp = otpValue
        }


    }

    fun updatePassword(userPassword:String){
        password = userPassword
    }
    fun updateConfirmPassword(userConfirmPassword:String){
        confirmPassword = userConfirmPassword
    }

    //request to check if entered mobile is true for sending otp

    fun requestFirstStepLogin(){
        // Clears any earlier error first, so a stale message does not survive a new attempt. If
        // checkMobile fails, nothing is sent and no message is set.
        error = ""
        if(checkMobile()){
            login_first_step()
        }
    }

    fun requestForSetPassword(){
        error = ""
        if(checkPassword()){
            login_setPassword()
        }
    }

    fun requestForgetPassword(){
        error = ""
        // Copies the phone that an earlier step stored in uiState into mobile, so the request uses
        // that number rather than the field's current text.
        mobile = uiState.value.phone
        if(checkMobile()){
            login_forget_password()
        }
    }

    fun requestLoginWithPassword(){
        error = ""
        if(password.length > 0){
            login_with_password()

        }else{
            error = "لطفا رمز عبور خود را وارد کنید"
        }
    }

    fun requestVerifyLogin(){
        error = ""
        // Passes only when otp has exactly six characters.
        if(checkOtp()){
            login_verify()
        }else{
            error = "otp is not valid"
        }
    }




    //login_first   ::mobile
    fun login_first_step() {
        // Set synchronously, so the UI shows progress before the coroutine runs.
        isLoading = true
        viewModelScope.launch {

            try {
                val loginState = loginFirstStep(
                    Login(phone = mobile)
                )


                // A null result changes nothing and sets no error. Otherwise the returned phone
                // and mapped route are stored, and the route is pushed to navigateToDestination.
                // For example, next_step "otp" becomes Route.Otp.route.
                if (loginState != null) {
                    _uiState.value.phone = loginState.phone

                    _uiState.value.nextStep = navigateNextStep(loginState.next_step)
                    _navigateToDestination.value = navigateNextStep(loginState.next_step)
                }


            } catch (e: Exception) {
                // The exception's message becomes the error. A null message appears as the text
                // "null" through the string template.
                error = "${e.message}"
            } finally {
                isLoading = false
            }
        }
    }

    fun login_verify() {
        isLoading = true
        viewModelScope.launch {
            try {
                val verifyData = loginVerify(
                    Verify(
                        phone = mobile,
                        otp_code = otp,
                    )
                )
                println(Verify(
                    phone = mobile,
                    otp_code = otp,
                ))

                println(verifyData)
                // There are three outcomes. If token data is present, the user is saved, with
                // is_onboard treated as false unless it is exactly true. Otherwise a non-empty
                // next_step stores the OTP and navigates. A null result sets an error. A result
                // with neither token data nor next_step changes nothing.
                if (verifyData != null) {
                    if (verifyData.token_data != null) {
                        saveUserAuthenticationData(
                            LoggedInUser(
                                is_onboard = verifyData.is_onboard == true,
                                phone = verifyData.phone,
                                token_data = verifyData.token_data,
                                whoAmI = null
                            )
                        )
                    } else if (verifyData.next_step != null && verifyData.next_step.length != 0) {
                        // Kept so that login_setPassword can send the verified code later.
                        _uiState.value.otp_code = otp
                        _uiState.value.nextStep = navigateNextStep(verifyData.next_step)
                        _navigateToDestination.value = navigateNextStep(verifyData.next_step)
                    }
                }else{
                    error = "اطلاعات وارد شده صحیح نمیباشد!"
                }
            } catch (e: Exception) {
                error = "${e.message}"
            } finally {
                isLoading = false
            }

            }
    }
        


    fun login_setPassword() {
        isLoading = true
        viewModelScope.launch {
            try {
                // Sends the phone and OTP saved in uiState by earlier steps, not the current
                // mobile field, together with the entered password.
                var new_user = loginSetPassword(
                    SetPassword(
                        phone = _uiState.value.phone,
                        password = password,
                        otp_code = _uiState.value.otp_code
                    )
                )

                println(new_user)
                if (new_user != null) {

                    saveUserAuthenticationData(new_user)

                }else{
                    error = "مشکلی وجوددارد !"
                }
            } catch (e:Exception){
                error = "${e.message}"
            }
            finally {

                isLoading = false
            }

        }
    }

    fun login_with_password()  {
        isLoading = true
        viewModelScope.launch {
            try {
                // Uses the phone held in uiState. The request type is written with its full
                // package because the imported use case has the same simple name.
                val new_user = loginWithPassword(
                    com.welbelio.zabano.data.remote.dto.requests.LoginWithPassword(phone = _uiState.value.phone, password = password)
                )
                println(com.welbelio.zabano.data.remote.dto.requests.LoginWithPassword(phone = _uiState.value.phone, password = password))
                println(new_user)
                if (new_user != null) {

                    saveUserAuthenticationData(new_user)

                } else {
                    error = "اطلاعات وارد شده صحیح نمیباشد"
                }
            }catch (e:Exception){
                // Every failure, exceptions included, shows the same fixed message, and the
                // exception text is discarded.
                error = "اطلاعات وارد شده صحیح نمیباشد"

            }
            finally {
               isLoading = false
            }


        }
    }

    fun login_forget_password(){
        isLoading = true
        viewModelScope.launch {

            try {
                val new_user = loginForgetPassword(
                    ForgetPassword(phone = mobile)
                )

                if (new_user != null) {
                    // Works like login_first_step, except that a null result here sets an error.
                    _uiState.value.phone = new_user.phone
                    _uiState.value.nextStep = navigateNextStep(new_user.next_step)
                    _navigateToDestination.value = navigateNextStep(new_user.next_step)
                }else{
                    error = "مشکلی وجود دارد!!"
                }
            } catch (e:Exception){
                error = "${e.message}"
            }
            finally {

                isLoading = false
            }
        }
    }


    //checks
    fun checkMobile(): Boolean {
        // The length > 0 test is already covered by == 11. For example, a 10-digit number fails.
        return mobile.length > 0 && mobile.length == 11
    }

    /**
     * Requires at least six characters (length > 5) and an exact match with confirmPassword. For
     * example, "abc123" confirmed identically passes, while "abc12" fails.
     */
    fun checkPassword()  = password.length > 0 && password.length > 5  && password == confirmPassword

    fun checkOtp()  = otp.length > 0 && otp.length == 6


    /**
     * The TypeToken keeps the generic map type for Gson. With this Any value type, Gson reads JSON
     * numbers as Double.
     */
    fun parseJsonToMap(jsonString: String): Map<String, Any> {
        val gson = Gson()
        val type = object : TypeToken<Map<String, Any>>() {}.type
        return gson.fromJson(jsonString, type)
    }

    /**
     * Maps a next_step value to a route. Unknown values fall back to the login route, the same as
     * "login". For example, "set_password" gives Route.LoginSetPassword.route and "xyz" gives
     * Route.Login.route.
     */
    fun navigateNextStep(nextStep: String):String{
        when(nextStep){
            "otp" -> {
                return Route.Otp.route
            }
            "onboarding" -> {
                return Route.Onboarding.route
            }
            "login" -> {
                return Route.Login.route

            }
            "catalog" -> {
                return Route.Catalog.route
            }
            "set_password" -> {
                return Route.LoginSetPassword.route
            }
            "password" -> {
                return Route.LoginWithPassword.route
            }
            else -> {
                return Route.Login.route

            }
        }
    }


   /**
    * Lets the screen push a route straight from a next_step string, using the same mapping.
    */
   fun updateUi(nextStep:String){
       _navigateToDestination.value = navigateNextStep(nextStep)
   }

    //update state
    fun updateUiStateValue(loginState:LoginState) {
        // Copies each field into the existing LoginState instead of replacing value, so uiState
        // does not emit. Later reads of uiState.value still see the new fields.
        _uiState.value.phone = loginState.phone
        _uiState.value.loginState = loginState.loginState
        _uiState.value.otp_code = loginState.otp_code
        _uiState.value.nextStep = loginState.nextStep
        _uiState.value.onboardingState = loginState.onboardingState
    }

}
