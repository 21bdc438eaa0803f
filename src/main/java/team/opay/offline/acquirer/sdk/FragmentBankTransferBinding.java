/*
 * Binds the fragment_bank_transfer layout. bind requires fifteen named children to be present,
 * then keeps a handful of them plus the root in public fields. inflate only inflates the layout
 * without a parent and delegates to bind. Several field names differ from their layout IDs:
 * copyImg, shareImg, group_regenerate and regenerate_action become copyImage, shareImage,
 * regenerateGroup and regenerateButton.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class FragmentBankTransferBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView checkResult;

    @NonNull
    public final AppCompatImageView copyImage;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so
     * showing or hiding regeneration views goes through this one field. Found under
     * R.id.group_regenerate.
     */
    @NonNull
    public final Group regenerateGroup;

    @NonNull
    public final HttpViewGroup httpViewGroup;

    @NonNull
    public final AppCompatTextView paymentCodeLabel;

    /**
     * Found under R.id.regenerate_action, not an ID matching this field name.
     */
    @NonNull
    public final MaterialButton regenerateButton;

    @NonNull
    public final AppCompatImageView shareImage;

    /**
     * Sixteen views come in, and only the root and seven children are stored. The rest, such as
     * accountNumberBg, header, scrollView and vLineAmount, exist only to be checked by bind.
     */
    public FragmentBankTransferBinding(@NonNull ConstraintLayout rootView,
            @NonNull View accountNumberBg, @NonNull CorpActionBar actionBar,
            @NonNull AppCompatTextView checkResult, @NonNull AppCompatTextView codeExpired,
            @NonNull AppCompatImageView copyImage,
            @NonNull FragmentContainerView frameLayoutContainer,
            @NonNull Group regenerateGroup, @NonNull AppCompatTextView header,
            @NonNull HttpViewGroup httpViewGroup,
            @NonNull AppCompatTextView paymentCodeLabel,
            @NonNull AppCompatTextView phoneNumberLabel,
            @NonNull MaterialButton regenerateButton,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatImageView shareImage, @NonNull View vLineAmount) {
        this.rootView = rootView;
        this.checkResult = checkResult;
        this.copyImage = copyImage;
        this.regenerateGroup = regenerateGroup;
        this.httpViewGroup = httpViewGroup;
        this.paymentCodeLabel = paymentCodeLabel;
        this.regenerateButton = regenerateButton;
        this.shareImage = shareImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is not attached to a parent, so the caller adds getRoot() to a container.
        return bind(inflater.inflate(R.layout.fragment_bank_transfer, null, false));
    }

    @NonNull
    public static FragmentBankTransferBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being looked up, so a null result exits the block with the name
        // of that first missing view. If code_expired were absent, the message would name it even
        // though later views were never checked.
        missingId: {
            id = R.id.account_number_bg;
            View accountNumberBg = rootView.findViewById(id);
            if (accountNumberBg == null) {
                break missingId;
            }

            // This layout uses action_bar in snake case, while fragment_agent_list uses actionBar.
            // These are separate R.id entries.
            id = R.id.action_bar;
            CorpActionBar actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.check_result;
            AppCompatTextView checkResult = rootView.findViewById(id);
            if (checkResult == null) {
                break missingId;
            }

            id = R.id.code_expired;
            AppCompatTextView codeExpired = rootView.findViewById(id);
            if (codeExpired == null) {
                break missingId;
            }

            id = R.id.copyImg;
            AppCompatImageView copyImg = rootView.findViewById(id);
            if (copyImg == null) {
                break missingId;
            }

            // A FragmentContainerView that is required but not stored. Code that needs it must
            // look it up again from rootView.
            id = R.id.frameLayout_container;
            FragmentContainerView frameLayoutContainer = rootView.findViewById(id);
            if (frameLayoutContainer == null) {
                break missingId;
            }

            id = R.id.group_regenerate;
            Group groupRegenerate = rootView.findViewById(id);
            if (groupRegenerate == null) {
                break missingId;
            }

            id = R.id.header;
            AppCompatTextView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.httpViewGroup;
            HttpViewGroup httpViewGroup = rootView.findViewById(id);
            if (httpViewGroup == null) {
                break missingId;
            }

            id = R.id.paymentCodeLabel;
            AppCompatTextView paymentCodeLabel = rootView.findViewById(id);
            if (paymentCodeLabel == null) {
                break missingId;
            }

            id = R.id.phoneNumberLabel;
            AppCompatTextView phoneNumberLabel = rootView.findViewById(id);
            if (phoneNumberLabel == null) {
                break missingId;
            }

            id = R.id.regenerate_action;
            MaterialButton regenerateAction = rootView.findViewById(id);
            if (regenerateAction == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shareImg;
            AppCompatImageView shareImg = rootView.findViewById(id);
            if (shareImg == null) {
                break missingId;
            }

            id = R.id.vLineAmount;
            View vLineAmount = rootView.findViewById(id);
            if (vLineAmount == null) {
                break missingId;
            }

            // Arguments are matched by position across sixteen parameters, several of them
            // AppCompatTextView. A reorder compiles but binds the wrong views.
            return new FragmentBankTransferBinding((ConstraintLayout) rootView, accountNumberBg,
                    actionBar, checkResult, codeExpired, copyImg, frameLayoutContainer,
                    groupRegenerate, header, httpViewGroup, paymentCodeLabel, phoneNumberLabel,
                    regenerateAction, scrollView, shareImg, vLineAmount);
        }
        // getResourceName maps the int back to a name of the form package:id/entry, so the
        // exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
