/*
 * Maps Android layout resources to their generated data-binding classes for the data binding
 * library. A layout id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string, and only on a match is the binding object constructed. LAYOUT_TAGS
 * runs the other way, from a tag string back to the layout id. collectDependencies adds the
 * base-adapters mapper so the library can also consult it.
 */
package com.calralix.daran.core;

import util.MessageFormatter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.calralix.daran.b2c.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.PrivacyPolicyFragmentHeaderListItemBinding;
import app.databinding.AboutUsFragmentBinding;
import app.databinding.PrivacyPolicyFragmentListItemBinding;
import app.databinding.BiometricActivationFragmentBinding;
import app.databinding.PrivacyPolicyFragmentTitleListItemBinding;
import app.databinding.BiometricLoginFragmentBinding;
import app.databinding.RegistrationCompleteFragmentBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.SignUpBinding;
import app.databinding.ValidatorFormBinding;
import app.databinding.SimpleFormBinding;
import app.databinding.PinEntryBindingImpl;
import app.databinding.CredentialsFormBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.InputActionBinding;
import app.databinding.DescriptionBinding;
import app.databinding.QuestionBinding;
import app.databinding.FormToolbarBinding;
import app.databinding.DetailFormBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.PrivacyPolicyFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 21 without gaps. 0 stays free because SparseIntArray.get returns 0 for
   * an unknown key, and getDataBinder treats any value not above 0 as a layout this class does not
   * handle.
   */
  private static final int LAYOUT_ABOUTUSFRAGMENT = 1;

  private static final int LAYOUT_BIOMETRICACTIVATIONFRAGMENT = 2;

  private static final int LAYOUT_BIOMETRICLOGINFRAGMENT = 3;

  private static final int LAYOUT_CHANGENUMBERFRAGMENT = 4;

  private static final int LAYOUT_CHANGEPASSWORDFRAGMENT = 5;

  private static final int LAYOUT_CONFIRMCODEFRAGMENT = 6;

  private static final int LAYOUT_FAQFRAGMENT = 7;

  private static final int LAYOUT_FAQFRAGMENTHEADERLISTITEM = 8;

  private static final int LAYOUT_FAQFRAGMENTLISTITEM = 9;

  private static final int LAYOUT_FORGOTPASSWORDFRAGMENT = 10;

  private static final int LAYOUT_GETCODEFRAGMENT = 11;

  private static final int LAYOUT_LOGINFRAGMENT = 12;

  private static final int LAYOUT_PRIVACYPOLICYFRAGMENT = 13;

  private static final int LAYOUT_PRIVACYPOLICYFRAGMENTHEADERLISTITEM = 14;

  private static final int LAYOUT_PRIVACYPOLICYFRAGMENTLISTITEM = 15;

  private static final int LAYOUT_PRIVACYPOLICYFRAGMENTTITLELISTITEM = 16;

  private static final int LAYOUT_REGISTRATIONCOMPLETEFRAGMENT = 17;

  private static final int LAYOUT_REGISTRATIONFRAGMENT = 18;

  /**
   * The constant keeps the resource's own spelling, sample_data_binidng, so it lines up with
   * R.layout.sample_data_binidng and the tag string used below.
   */
  private static final int LAYOUT_SAMPLEDATABINIDNG = 19;

  private static final int LAYOUT_SETPASSWORDFRAGMENT = 20;

  private static final int LAYOUT_SETREFERRALFRAGMENT = 21;

  /**
   * The capacity of 21 matches the number of local ids. Adding a layout needs a new constant, an
   * entry in this table, an entry in LAYOUT_TAGS and a case in getDataBinder, or that layout
   * silently yields null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Keys are generated R.layout resource ids and values the local constants above. The table is
    // filled once when the class initializes, and afterwards it is only read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_us_fragment, LAYOUT_ABOUTUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biometric_activation_fragment, LAYOUT_BIOMETRICACTIVATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biometric_login_fragment, LAYOUT_BIOMETRICLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_number_fragment, LAYOUT_CHANGENUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_fragment, LAYOUT_CHANGEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_code_fragment, LAYOUT_CONFIRMCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_fragment, LAYOUT_FAQFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_fragment_header_list_item, LAYOUT_FAQFRAGMENTHEADERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_fragment_list_item, LAYOUT_FAQFRAGMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_fragment, LAYOUT_FORGOTPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_code_fragment, LAYOUT_GETCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_policy_fragment, LAYOUT_PRIVACYPOLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_policy_fragment_header_list_item, LAYOUT_PRIVACYPOLICYFRAGMENTHEADERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_policy_fragment_list_item, LAYOUT_PRIVACYPOLICYFRAGMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_policy_fragment_title_list_item, LAYOUT_PRIVACYPOLICYFRAGMENTTITLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_complete_fragment, LAYOUT_REGISTRATIONCOMPLETEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_fragment, LAYOUT_REGISTRATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sample_data_binidng, LAYOUT_SAMPLEDATABINIDNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_password_fragment, LAYOUT_SETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_referral_fragment, LAYOUT_SETREFERRALFRAGMENT);
  }

  /** Root tags of the layouts handled here, with their layout ids. */
  private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(21);

  static {
    // Each tag ends in _0, the same literals the cases in getDataBinder compare against.
    // getLayoutId resolves tags through this map, so both tables must list the same layouts with
    // identical spelling.
    LAYOUT_TAGS.put("layout/about_us_fragment_0", R.layout.about_us_fragment);
    LAYOUT_TAGS.put("layout/biometric_activation_fragment_0", R.layout.biometric_activation_fragment);
    LAYOUT_TAGS.put("layout/biometric_login_fragment_0", R.layout.biometric_login_fragment);
    LAYOUT_TAGS.put("layout/change_number_fragment_0", R.layout.change_number_fragment);
    LAYOUT_TAGS.put("layout/change_password_fragment_0", R.layout.change_password_fragment);
    LAYOUT_TAGS.put("layout/confirm_code_fragment_0", R.layout.confirm_code_fragment);
    LAYOUT_TAGS.put("layout/faq_fragment_0", R.layout.faq_fragment);
    LAYOUT_TAGS.put("layout/faq_fragment_header_list_item_0", R.layout.faq_fragment_header_list_item);
    LAYOUT_TAGS.put("layout/faq_fragment_list_item_0", R.layout.faq_fragment_list_item);
    LAYOUT_TAGS.put("layout/forgot_password_fragment_0", R.layout.forgot_password_fragment);
    LAYOUT_TAGS.put("layout/get_code_fragment_0", R.layout.get_code_fragment);
    LAYOUT_TAGS.put("layout/login_fragment_0", R.layout.login_fragment);
    LAYOUT_TAGS.put("layout/privacy_policy_fragment_0", R.layout.privacy_policy_fragment);
    LAYOUT_TAGS.put("layout/privacy_policy_fragment_header_list_item_0", R.layout.privacy_policy_fragment_header_list_item);
    LAYOUT_TAGS.put("layout/privacy_policy_fragment_list_item_0", R.layout.privacy_policy_fragment_list_item);
    LAYOUT_TAGS.put("layout/privacy_policy_fragment_title_list_item_0", R.layout.privacy_policy_fragment_title_list_item);
    LAYOUT_TAGS.put("layout/registration_complete_fragment_0", R.layout.registration_complete_fragment);
    LAYOUT_TAGS.put("layout/registration_fragment_0", R.layout.registration_fragment);
    LAYOUT_TAGS.put("layout/sample_data_binidng_0", R.layout.sample_data_binidng);
    LAYOUT_TAGS.put("layout/set_password_fragment_0", R.layout.set_password_fragment);
    LAYOUT_TAGS.put("layout/set_referral_fragment_0", R.layout.set_referral_fragment);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call returns a fresh one-element list holding the library's base-adapters mapper, which
    // the data binding framework consults alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unregistered layoutId yields 0 here, which skips the switch and reaches the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; views nested inside the layout are not inspected here.
      final Object tag = view.getTag();
      // Each case identifies the layout by comparing this tag with a fixed string, so a root
      // without a tag is a hard error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the expected literal, so a non-string or differently spelled tag
      // throws IllegalArgumentException naming the layout and echoing the tag received. For
      // example, a login_fragment root tagged "layout/login_fragment_0" yields a
      // LoginFragmentBinding, while the tag "layout/login_fragment_1" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTUSFRAGMENT: {
          if ("layout/about_us_fragment_0".equals(tag)) {
            return new AboutUsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for about_us_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_BIOMETRICACTIVATIONFRAGMENT: {
          if ("layout/biometric_activation_fragment_0".equals(tag)) {
            return new BiometricActivationFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for biometric_activation_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_BIOMETRICLOGINFRAGMENT: {
          if ("layout/biometric_login_fragment_0".equals(tag)) {
            return new BiometricLoginFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for biometric_login_fragment is invalid. Received: ", tag));
        }
        // The binding class built in each case is fixed by that case, not derived from the layout
        // name. Here change_number_fragment produces a ForgotPasswordBinding, and several later
        // cases also pair a layout with a differently named binding class.
        case  LAYOUT_CHANGENUMBERFRAGMENT: {
          if ("layout/change_number_fragment_0".equals(tag)) {
            return new ForgotPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for change_number_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CHANGEPASSWORDFRAGMENT: {
          if ("layout/change_password_fragment_0".equals(tag)) {
            return new ValidatorFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for change_password_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CONFIRMCODEFRAGMENT: {
          if ("layout/confirm_code_fragment_0".equals(tag)) {
            return new PinEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for confirm_code_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FAQFRAGMENT: {
          if ("layout/faq_fragment_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for faq_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FAQFRAGMENTHEADERLISTITEM: {
          if ("layout/faq_fragment_header_list_item_0".equals(tag)) {
            return new DescriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for faq_fragment_header_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FAQFRAGMENTLISTITEM: {
          if ("layout/faq_fragment_list_item_0".equals(tag)) {
            return new QuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for faq_fragment_list_item is invalid. Received: ", tag));
        }
        // forgot_password_fragment builds FormToolbarBinding, while ForgotPasswordBinding belongs
        // to change_number_fragment above. Renaming by analogy would swap which binding each
        // layout gets.
        case  LAYOUT_FORGOTPASSWORDFRAGMENT: {
          if ("layout/forgot_password_fragment_0".equals(tag)) {
            return new FormToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for forgot_password_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_GETCODEFRAGMENT: {
          if ("layout/get_code_fragment_0".equals(tag)) {
            return new DetailFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for get_code_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for login_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_PRIVACYPOLICYFRAGMENT: {
          if ("layout/privacy_policy_fragment_0".equals(tag)) {
            return new PrivacyPolicyFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for privacy_policy_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_PRIVACYPOLICYFRAGMENTHEADERLISTITEM: {
          if ("layout/privacy_policy_fragment_header_list_item_0".equals(tag)) {
            return new PrivacyPolicyFragmentHeaderListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for privacy_policy_fragment_header_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PRIVACYPOLICYFRAGMENTLISTITEM: {
          if ("layout/privacy_policy_fragment_list_item_0".equals(tag)) {
            return new PrivacyPolicyFragmentListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for privacy_policy_fragment_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PRIVACYPOLICYFRAGMENTTITLELISTITEM: {
          if ("layout/privacy_policy_fragment_title_list_item_0".equals(tag)) {
            return new PrivacyPolicyFragmentTitleListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for privacy_policy_fragment_title_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_REGISTRATIONCOMPLETEFRAGMENT: {
          if ("layout/registration_complete_fragment_0".equals(tag)) {
            return new RegistrationCompleteFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for registration_complete_fragment is invalid. Received: ", tag));
        }
        // registration_fragment builds SignUpBinding, but the tag compared is still derived from
        // the layout name, not from the binding class.
        case  LAYOUT_REGISTRATIONFRAGMENT: {
          if ("layout/registration_fragment_0".equals(tag)) {
            return new SignUpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for registration_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_SAMPLEDATABINIDNG: {
          if ("layout/sample_data_binidng_0".equals(tag)) {
            return new SimpleFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for sample_data_binidng is invalid. Received: ", tag));
        }
        case  LAYOUT_SETPASSWORDFRAGMENT: {
          if ("layout/set_password_fragment_0".equals(tag)) {
            return new CredentialsFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for set_password_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_SETREFERRALFRAGMENT: {
          if ("layout/set_referral_fragment_0".equals(tag)) {
            return new InputActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for set_referral_fragment is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Every case returns a binding
    // or throws, so a registered layout never ends up here.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout only the first view's tag is checked, and a missing tag throws. No
    // case builds a binding here, so a tagged first view still leads to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup. 0 is also the result for any unknown tag, so
    // callers treat 0 as no match.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LAYOUT_TAGS.get(tag);
    // The null check avoids the NullPointerException that unboxing an absent entry would cause.
    // For example, "layout/faq_fragment_0" returns R.layout.faq_fragment, while
    // "layout/faq_fragment_1" returns 0.
    return layoutId == null ? 0 : layoutId;
  }

  /** The bindings set their variables by fixed ids, so there are no BR names to give. */
  @Override
  public String convertBrIdToString(int localId) {
    // Every localId, including 0 and unknown values, gives null.
    return null;
  }
}
