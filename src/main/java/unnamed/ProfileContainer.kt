/*
 * Renders the profile screen, which holds editable account details, language-learning preferences
 * and a password-change form, each in its own rounded card. ProfileContainer collects
 * ProfileViewModel.profileState and picks what to draw from its uiState: the three forms, a retry
 * button or a loading view. The same view model instance is passed to every section, and each
 * section collects profileState itself. Field edits go to view model setters, and each card's save
 * button calls a view model action that is enabled by a view model flag. A success message from
 * the view model is shown in a dialog until it is cleared.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.hilt.navigation.compose.hiltViewModel

import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.catalog.CatalogViewModel
import com.welbelio.zabano.presentation.common.CustomButton
import com.welbelio.zabano.presentation.common.Layouts.CatalogLayout
import com.welbelio.zabano.presentation.common.Loading
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.presentation.profile.ProfileUiState
import com.welbelio.zabano.presentation.profile.ProfileViewModel
import com.welbelio.zabano.presentation.profile.components.DatePickerField
import com.welbelio.zabano.presentation.profile.components.PasswordFieldWith2Icon
import com.welbelio.zabano.presentation.profile.components.SelectAccentModal
import com.welbelio.zabano.presentation.profile.components.SelectLearningLanguageModal
import com.welbelio.zabano.presentation.profile.components.SelectLevelModal
import com.welbelio.zabano.presentation.profile.components.TextFieldModal
import com.welbelio.zabano.presentation.profile.components.TextFieldWithIcon

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileContainer(
    viewModelCatalog: CatalogViewModel,
    menuNavigation: (String) -> Unit
) {
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same ProfileViewModel and its form state instead of creating a new
    // one.
    val viewmodel: ProfileViewModel = hiltViewModel<ProfileViewModel>()
    val catalogState = viewModelCatalog.applicationState.collectAsState()
    val profileData = viewmodel.profileState.collectAsState()

    // Refreshing is derived from uiState being Loading, so the pull indicator keeps spinning until
    // getProfileData moves the state to Ready or Failed.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = profileData.value.uiState is ProfileUiState.Loading,
        onRefresh = { viewmodel.getProfileData() }
    )
    // The message is read on every recomposition, so the dialog shows whenever the view model sets
    // a non-empty message.
    val successMessage = viewmodel.success_message
    if (successMessage.isNotEmpty()) {
        // Dismissing and confirming both call clearSuccessMessage, and the emptied message removes
        // the dialog on the next recomposition.
        AlertDialog(
            onDismissRequest = { viewmodel.clearSuccessMessage() },
            text = { Text(text = successMessage) },
            confirmButton = {
                TextButton(
                    onClick = { viewmodel.clearSuccessMessage() },
                    content = { Text(text = "تایید") }
                )
            }
        )
    }
    CatalogLayout(
        menuNavigation = menuNavigation
    ) {
        // The Box gives pullRefresh a container, and it lets the indicator be stacked over the
        // list.
        Box(
            modifier = Modifier.pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // The list has one item, so the whole profile body scrolls as a single block inside
            // the lazy column.
            LazyColumn {
                item {
                    // The forms are drawn for both Initial and Ready, so they appear before the
                    // first load completes. Failed shows a retry button, Loading shows a spinner,
                    // and any other state draws nothing.
                    if (profileData.value.uiState == ProfileUiState.Initial || profileData.value.uiState == ProfileUiState.Ready)
                        // Left-to-right layout is forced for all three cards, which is why
                        // ContainerProfileWidget aligns content with End rather than Start.
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                            UserInfo(viewmodel)
                            Spacer(Modifier.height(16.dp))
                            Userpreferences(viewmodel)
                            Spacer(Modifier.height(16.dp))
                            UserPassword(viewmodel)
                            Spacer(Modifier.height(16.dp))
                        }
                    else if (profileData.value.uiState == ProfileUiState.Failed)
                        // Retry uses the same getProfileData call as the pull gesture, so both
                        // paths go through Loading.
                        RefreshBtn { viewmodel.getProfileData() }
                    else if (profileData.value.uiState == ProfileUiState.Loading)
                        Loading()
                }
            }
            // The indicator is declared after the LazyColumn so it draws on top of it, and it uses
            // the same Loading test as the pull state so the two stay in sync.
            PullRefreshIndicator(
                refreshing = profileData.value.uiState is ProfileUiState.Loading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }

    }
}


/**
 * Shows the contact fields read-only and lets the user edit the name and birthday. Edits are sent
 * back through the view model, and the save button is gated by isChangeEnable.
 */
@Composable
fun UserInfo(viewmodel: ProfileViewModel, modifier: Modifier = Modifier) {
    val profileData = viewmodel.profileState.collectAsState()
    ContainerProfileWidget(title = "اطلاعات کاربری", modifier = Modifier) {
        // The phone field appears only when the profile has a phone. Its empty onValueChange makes
        // typing in it do nothing.
        profileData.value.phone?.let {
            TextFieldWithIcon(
                R.drawable.mobile_icon,
                "",
                it,
                { },
                label = stringResource(R.string.phone),
                isError = false
            )
        }
        // The email row is skipped entirely when the email is null, and like the phone it ignores
        // input.
        profileData.value.email?.let {
            TextFieldWithIcon(
                leadingIcon = R.drawable.google,
                placeholder = "",
                value = profileData.value.email,
                onValueChange = { },
                label = stringResource(R.string.email),
                isError = false
            )
        }
        // The name is always shown. Each keystroke calls updateName, and the new value comes back
        // through profileState.
        TextFieldWithIcon(
            leadingIcon = R.drawable.profile_icon,
            placeholder = stringResource(id = R.string.name_placeholder),
            value = profileData.value.name,
            onValueChange = { viewmodel.updateName(it) },
            label = stringResource(R.string.name_label)
        )

        // A null birthday is shown as an empty string, so the date picker always receives a
        // non-null value.
        DatePickerField(
            icon = R.drawable.calender,
            placeholder = stringResource(id = R.string.birthday_placeholder),
            value = profileData.value.birthday ?: "",
            onValueChange = { viewmodel.updateBirthDate(it) },
            label = stringResource(R.string.birthday_label)
        )

        Spacer(modifier = Modifier.height(10.dp))

        // updateDetail is reachable only while isChangeEnable is true, as the view model decides.
        CustomButton(
            modifier = Modifier,
            text = stringResource(id = R.string.save_changes),
            onClick = { viewmodel.updateDetail() },
            isEnable = viewmodel.isChangeEnable
        )
    }
}

/**
 * Shows the learning language, accent and level, each as a field that opens a bottom sheet for
 * choosing a new value. The choices are saved by updateLanguagePreferences.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Userpreferences(viewmodel: ProfileViewModel, modifier: Modifier = Modifier) {
    val profileData = viewmodel.profileState.collectAsState()
    ContainerProfileWidget(title = "اطلاعات زبان یادگیری", modifier = modifier) {
        // The whole row is omitted when userpreference or its language display is null. The label
        // comes from the name property of the display object.
        profileData.value.userpreference?.preferred_language_display?.let {
            // One sheet state is shared by the field and the modal content, so the modal can
            // control the sheet that the field opened. It is remembered inside the let, so it
            // exists only while that value is non-null.
            val modelSheetState = rememberModalBottomSheetState()
            TextFieldModal(
                icon = R.drawable.learning_language,
                label = "زبان",
                placeholder = "",
                bottomSheetState = modelSheetState,
                value = it.name,
                onValueChange = { },
                onModalContent = { SelectLearningLanguageModal(viewModel = viewmodel, bottomSheetState = modelSheetState) },
            )
        }
        // The accent display value is used directly as the field text, and the row is omitted when
        // it is null.
        profileData.value.userpreference?.preferred_accent_display?.let {
            // This is a separate sheet state, so the accent sheet opens and closes independently
            // of the other two sheets.
            val modelSheetState = rememberModalBottomSheetState()
            TextFieldModal(
                icon = R.drawable.accent_icon,
                placeholder = "",
                value = it,
                onValueChange = {  },
                label = "لهجه",
                onModalContent = {
                    SelectAccentModal(
                        viewModel = viewmodel,
                        bottomSheetState = modelSheetState
                    )
                },
                bottomSheetState = modelSheetState
            )
        }
        // The level row follows the same pattern, shown only when knowledge_level_display is
        // non-null and using its own sheet state.
        profileData.value.userpreference?.knowledge_level_display?.let {
            val modelSheetState = rememberModalBottomSheetState()
            TextFieldModal(
                icon = R.drawable.level_icon,
                label = "سطح زبان من",
                placeholder = "",
                value = it,
                onValueChange = { },
                onModalContent = {
                    SelectLevelModal(
                        viewModel = viewmodel,
                        bottomSheetState = modelSheetState
                    )
                },
                bottomSheetState = modelSheetState
            )
        }

        Spacer(modifier = Modifier.height(10.dp))
        // The save button follows isChangePreferenceEnable, so the view model decides when the
        // preferences have changed enough to submit.
        CustomButton(
            modifier = Modifier,
            text = stringResource(id = R.string.save_changes),
            onClick = { viewmodel.updateLanguagePreferences() },
            isEnable = viewmodel.isChangePreferenceEnable
        )
    }
}

/**
 * Binds the current, new and confirm-password fields directly to view model properties. This card
 * does not read profileState, so it renders the same whatever profile is loaded.
 */
@Composable
fun UserPassword(viewmodel: ProfileViewModel, modifier: Modifier = Modifier) {
    ContainerProfileWidget(title = "تغییر رمز عبور", modifier = modifier) {
        PasswordFieldWith2Icon(
            icon1 = R.drawable.lock_icon,
            icon2 = R.drawable.open_eye,
            icon3 = R.drawable.eye_icon,
            placeholder = stringResource(R.string.password_placeholder),
            value = viewmodel.password,
            label = stringResource(R.string.current_password),
            onValueChange = { viewmodel.updatePrevPassword(it) }
        )
        PasswordFieldWith2Icon(
            icon1 = R.drawable.lock_icon,
            icon2 = R.drawable.open_eye,
            icon3 = R.drawable.eye_icon,
            placeholder = stringResource(R.string.password_placeholder),
            value = viewmodel.newPassword,
            label = stringResource(R.string.new_password),
            onValueChange = { viewmodel.updateNewPassword(it) }
        )
        PasswordFieldWith2Icon(
            icon1 = R.drawable.lock_icon,
            icon2 = R.drawable.open_eye,
            icon3 = R.drawable.eye_icon,
            placeholder = stringResource(id = R.string.confirm_new_password_placeholder),
            value = viewmodel.confirmNewPassword,
            label = stringResource(R.string.repeat_new_password),
            onValueChange = { viewmodel.updateConfirmNewPassword(it) }
        )
        Spacer(modifier = Modifier.height(10.dp))
        // changePassword can only be triggered when the view model reports all fields filled and
        // the new password matching its confirmation.
        CustomButton(
            modifier = Modifier,
            text = stringResource(id = R.string.save_changes),
            onClick = { viewmodel.changePassword() },
            isEnable = viewmodel.isFilledPasswordAndNewPasswordAndConfirmationIsSame
        )
    }
}

/**
 * Wraps a section in a full-width card with a title above its content. Both title and content are
 * aligned to the end edge.
 */
@Composable
fun ContainerProfileWidget(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The outer Row adds 12dp gutters on each side, and the card column takes the remaining width
    // through weight.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(12.dp))
        // The caller's modifier is applied to the card column, not the outer row. The padding
        // comes after the background, so the 12dp horizontal and 16dp vertical padding falls
        // inside the rounded background.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(12.dp, 16.dp, 12.dp, 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = title,
                modifier = Modifier,
                textAlign = TextAlign.End,
                lineHeight = 1.71.em,
                style = MaterialTheme.typography.titleMedium
            )
            // The content sits in its own column with 16dp top padding, which separates it from
            // the title and keeps its children stacked from the top.
            Column(
                modifier = Modifier.padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                content()
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
    }
}
