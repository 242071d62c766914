package app.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.calralix.daran.b2c.R;

import app.ui.binding.TaskCompleteBinding;
import appointments.ClickHandler2;

/* Left out with the in-place GIF request in onViewCreated:
import com.bumptech.glide.RequestBuilder;
*/

/**
 * Shows a completion screen with an animated check mark; the texts come from the fragment
 * arguments.
 */
public class TaskCompleteFragment extends Fragment {
	
	public static final int DEFAULT_INDEX = 0;
	public TaskCompleteViewModel viewModel;
	public TaskCompleteBinding binding;
	
	@Override
	public View onCreateView(
					LayoutInflater inflater,
					ViewGroup container,
					Bundle savedInstanceState) {
		
		// Inflated without attaching to the container; the fragment machinery adds the returned
		// root view itself.
		binding = (TaskCompleteBinding) DataBindingUtil.inflate(inflater, R.layout.task_complete_fragment,
						container, false, null);
		return binding.getRoot();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		viewModel = new ViewModelProvider(this).get(TaskCompleteViewModel.class);
		// Without arguments the view model keeps its null texts, so the bound views show nothing.
		if (getArguments() != null) {
			viewModel.title = getArguments().getString("Title");
			viewModel.subtitle = getArguments().getString("Subtitle");
			viewModel.actionTitle = getArguments().getString("ActionTitle");
			viewModel.goToNavigation = getArguments().getString("GoToNavigation");
		}
		
		// The binding needs this fragment as lifecycle owner before the view model is set so bound
		// values follow the view's lifecycle.
		binding.setLifecycleOwner(this);
		binding.setViewModel(viewModel);
		
		RequestManager requestManager = Glide.with(this);
		// The drawable is loaded as a GIF type, and the callback drives playback of the check
		// animation.
		/* Left out: the served Glide keeps RequestManager's fields private; asGif() below builds the same GIF
		   request. The first commit built it in place:
		new RequestBuilder<>(requestManager.s, requestManager, u4.c_2.class, requestManager.t)
						.a(RequestManager.D)
						.B(R.drawable.check_gif)
						.A(new GifPlayCallback())
						.z(binding.checkImageView);
		*/
		requestManager.asGif().load(R.drawable.check_gif)
						.listener(new GifPlayCallback())
						.into(binding.iconView);
		
		binding.actionButton.setOnClickListener(new ClickHandler2(this, 11));
	}
}
