/*
 * Drives a multi-step plan flow inside one child container, showing one page per step.
 * onViewCreated builds the plan from the "Plan" argument once per view model and checks stored
 * preferences to see whether this user already went through the flow for this plan. showStep(-1)
 * then opens the first page. Each later showStep(n) call picks page n+1, or a farther page when
 * the intro is skipped, builds it with arguments from the shared plan and swaps it in. Reaching
 * the risk value page records the user and plan, so later runs skip the intro.
 */
package app.plan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.model.Plan;
import com.calralix.daran.core.model.UserPlan;

import app.common2.FragmentNavigator;
import app.ui.binding.FrameContainerBinding;
import risk.ui.RiskValueFragment;
import tips.PlanTipFragment;

import java.util.HashSet;
import java.util.Set;

public class UserPlanFlowFragment extends Fragment {
	
	public UserPlanViewModel viewModel;
	public FrameContainerBinding binding;
	
	@Override
	public View onCreateView(
					LayoutInflater inflater,
					ViewGroup container,
					Bundle savedInstanceState) {
		
		binding = (FrameContainerBinding) DataBindingUtil.inflate(inflater, R.layout.user_plan_flow_fragment,
						container, false, null);
		return binding.getRoot();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Scoped to this fragment, so the plan and the intro flag survive recreation of the view.
		viewModel = new ViewModelProvider(this).get(UserPlanViewModel.class);
		// The labelled block lets a match found deep in the loop leave every nested check at once
		// through break inv.
		inv:
		{
			if (getArguments() != null) {
				Plan plan = (Plan) getArguments().getSerializable("Plan");
				// This guard stops a recreated view from rebuilding the plan or checking the
				// preferences again.
				if (viewModel.plan == null) {
					viewModel.plan = new UserPlan(plan);
					SharedPreferences preferences = viewModel.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE);
					Set<String> users = null;
					try {
						// A failed read, such as a non-set value stored under the key, is
						// swallowed and treated as no stored users.
						users = preferences.getStringSet("investment_path_shown_users", null);
					} catch (Exception ignored) {}
					if (users != null) {
						for (String user : users) {
							// Entries take the form mobile|planId, as written at page 5. For
							// example "A|7" matches only when the current mobile number is A and
							// the plan id is 7; an entry that does not split into exactly two
							// parts is ignored.
							String[] p = user.split("\\|");
							if (p.length == 2 && p[0].equals(Auth.getInstance().mobileNumber) && p[1].equals(plan.id)) {
								viewModel.showIntro = false;
								break inv;
							}
						}
					}
				}
			}
		}
		binding.setLifecycleOwner(this);
		// Applies pending binding updates now rather than on the next frame.
		binding.executePendingBindings();
		
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).onDismiss();
		}
		
		// After recreation the child manager restores the current page itself, so the flow starts
		// afresh only when the container is empty; otherwise a second first page would be stacked
		// on top.
		if (getChildFragmentManager().findFragmentById(R.id.contentContainer) == null) {
			showStep(-1);
		}
	}
	
	public void showStep(int step) {
		// Page 12 is the last, so a call past step 11 does nothing. An unknown target such as
		// showStep(-5), which gives -4, falls to the default branch and returns.
		if (step > 11) {
			return;
		}
		
		int nextStep = step + 1;
		
		// users who already went through the flow skip the road map and tip pages
		if (!viewModel.showIntro) {
			// Traced skip path: -1 opens 2, 2 opens 4, 4 opens 5, 5 opens 7, then 8, 9 and 10, and
			// 10 opens 12. Pages 0, 1, 3, 6 and 11 are never shown on this path.
			if (step == -1) {
				nextStep = 2;
			} else if (step == 2) {
				nextStep = 4;
			} else if (step == 5) {
				nextStep = 7;
			} else if (step == 10) {
				nextStep = 12;
			}
		}
		
		// Only page 8 clears this flag.
		boolean backStack = true;
		final Fragment fragment;
		UserPlan userPlan = viewModel.plan;
		switch (nextStep) {
			case 0:
				fragment = new PlanRoadMapFragment();
				break;
			case 1:
				fragment =
								PlanTipFragment.newInstance(
												0
								);
				break;
			case 2: {
				fragment = new com.calralix.daran.b2c.ui.robo_advisory
								.goal
								.RiskAssessmentFragment();
				Bundle arguments = new Bundle();
				arguments.putSerializable("Plan", userPlan.plan);
				fragment.setArguments(arguments);
				break;
			}
			case 3:
				fragment =
								PlanTipFragment.newInstance(
												1
								);
				break;
			// Same assessment page as page 2, but it also passes the contribution questions and an
			// explicit null for the gamification questions.
			case 4: {
				fragment = new com.calralix.daran.b2c.ui.robo_advisory
								.goal
								.RiskAssessmentFragment();
				Bundle arguments = new Bundle();
				arguments.putSerializable("Plan", userPlan.plan);
				arguments.putSerializable("ContributionQuestions", userPlan.contributionQuestions);
				arguments.putSerializable("GamificationQuestions", null);
				fragment.setArguments(arguments);
				break;
			}
			case 5: {
				fragment = new RiskValueFragment();
				Bundle arguments = new Bundle();
				arguments.putSerializable("PlanRisk", userPlan.planRisk);
				fragment.setArguments(arguments);
				
				// Records mobile|planId in the shown-users set that onViewCreated checks, so
				// reaching this page is what lets the user skip the intro on later runs.
				UserPlanViewModel sv = viewModel;
				SharedPreferences p = sv.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE);
				Set<String> users = null;
				try {
					users = p.getStringSet("investment_path_shown_users", null);
				} catch (Exception ignored) {}
				
				if (users == null) {
					users = new HashSet<>();
				} else {
					// the set returned by the preferences must not be modified in place
					users = new HashSet<>(users);
				}
				
				// Set semantics make repeated visits harmless, because the same pair is stored
				// only once.
				users.add(Auth.getInstance().mobileNumber + "|" + sv.plan.plan.id);
				SharedPreferences.Editor editor = sv.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
				editor.putStringSet("investment_path_shown_users", users);
				// apply writes to disk in the background, but the in-memory preferences change at
				// once, so a read right after sees the new set.
				editor.apply();
				break;
			}
			case 6:
				fragment =
								PlanTipFragment.newInstance(
												2
								);
				break;
			case 7: {
				fragment = new AssetAllocationLoadingFragment();
				Bundle arguments = new Bundle();
				arguments.putSerializable("PlanRisk", userPlan.planRisk);
				fragment.setArguments(arguments);
				break;
			}
			
			case 8: {
				backStack = false;
				// The allocation page takes over from the loading page with no back entry of its
				// own.
				fragment = new AssetAllocationFragment();
				Bundle arguments = new Bundle();
				arguments.putSerializable("PlanTarget", userPlan.planTarget);
				arguments.putSerializable("PlanTimes", userPlan.planTimes);
				arguments.putBoolean("NewlyCreated", true);
				fragment.setArguments(arguments);
				break;
			}
			case 9: {
				fragment = new AssetPredictionFragment();
				Bundle arguments = new Bundle();
				arguments.putSerializable("PlanTarget", userPlan.planTarget);
				arguments.putSerializable("Prediction", userPlan.prediction);
				fragment.setArguments(arguments);
				break;
			}
			
			case 10: {
				fragment = new AccountCompleteFragment();
				Bundle arguments = new Bundle();
				// A single-fund plan passes only its fund asset, and any other plan passes only
				// its target, so the page receives one key or the other.
				if (userPlan.isSingleFund()) {
					arguments.putSerializable("FundAsset", userPlan.fundAsset);
				} else {
					arguments.putSerializable("PlanTarget", userPlan.planTarget);
				}
				fragment.setArguments(arguments);
				break;
			}
			
			case 11:
				fragment =
								PlanTipFragment.newInstance(
												3
								);
				break;
			case 12:
				fragment =
								FundRankingInvoiceFragment.newInstance(userPlan.planTarget, true);
				break;
			
			default:
				return;
		}
		
		FragmentManager fm = getChildFragmentManager();
		// A step without a back stack entry drops the entries of the steps before it, so back from it
		// leaves the flow instead of undoing a step under it.
		if (!backStack) fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		FragmentTransaction t = fm.beginTransaction();
		// The first page is added with no animation and no back stack entry, so this child stack
		// does not handle back on it.
		if (getChildFragmentManager().findFragmentById(R.id.contentContainer) == null) {
			t.add(
							R.id.contentContainer, fragment
			);
		} else {
			FragmentNavigator.applySlideTransition(getActivity(), t, false);
			
			if (backStack) {
				// The entry name joins the step just left with the new page's class. Moving from 2
				// to 4 in the skip path gives "PlanFlow2_RiskAssessmentFragment".
				t.addToBackStack(
								"PlanFlow"
												+ step
												+ "_"
												+ fragment.getClass().getSimpleName()
				);
			}
			
			t.replace(
							R.id.contentContainer, fragment
			);
		}
		
		// commit runs on a later main-thread pass and throws if the fragment's state is already
		// saved, so showStep must be called while the fragment is active.
		t.commit();
		
	}
}
