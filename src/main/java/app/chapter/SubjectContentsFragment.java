/*
 * Shows one subject's content page. newFragment packs the chapter and the starting index into
 * arguments, and onViewCreated copies them into a SubjectContentViewModel, binds it and starts the
 * first load. A retry button repeats the load for the current subject. A missing or empty subject
 * list posts a no-item message instead. createSubjectFragment passes the current subject and its
 * content to a ContentFragment.
 */
package app.chapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.actions.ClickListener;
import app.ui.binding.ProgressToolbarBinding;
import app.main.DispatchObserver;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.response.Chapter;
import com.calralix.daran.core.model.response.Content;
import com.calralix.daran.core.model.response.Subject;

import java.util.List;

public class SubjectContentsFragment extends Fragment {

    public SubjectContentViewModel viewModel;

    public ProgressToolbarBinding binding;

    public static SubjectContentsFragment newFragment(Chapter chapter, int index) {
        SubjectContentsFragment fragment = new SubjectContentsFragment();

        Bundle args = new Bundle();
        // These keys must match the ones read back in onViewCreated.
        args.putSerializable("Chapter", chapter);
        args.putInt("CurrentSubjectIndex", index);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root is added by the fragment
        // manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.subject_contents_fragment,
                container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model outlives view recreation while the arguments
        // are read again each time.
        viewModel = new ViewModelProvider(this).get(SubjectContentViewModel.class);

        Bundle args = getArguments();
        if (args != null) {
            Chapter chapter = (Chapter) args.getSerializable("Chapter");
            int subjectIndex = args.getInt("CurrentSubjectIndex");
            SubjectContentViewModel model = this.viewModel;
            model.chapter = chapter;
            // Keep the index restored by the view model across recreation.
            if (model.subjectIndex == -1) {
                model.subjectIndex = subjectIndex;
            }
            model.refreshTitles();
        }

        // Required so live data used in the layout updates with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.progressView.setOnRetryButtonListener(v -> {
            List<Subject> retrySubjects = viewModel.chapter.subjects;
            // Same guard as the first load, because currentSubject needs a non-empty list.
            if (retrySubjects != null && !retrySubjects.isEmpty()) {
                viewModel.loadContent(viewModel.currentSubject().contentId, null);
            }
        });
        binding.titleTextView.setOnClickListener(new ClickListener(this, 2));

        // Fed by the content callback with the true, false or null request value after each load
        // that returns content text.
        viewModel.feedbackEvent.observe(getViewLifecycleOwner(), new DispatchObserver(this, 2));

        SubjectContentViewModel model = this.viewModel;
        List<Subject> subjects = model.chapter.subjects;
        if (subjects != null && !subjects.isEmpty()) {
            model.loadContent(model.currentSubject().contentId, null);
        } else {
            model.errorMessage.setValue(model.getApplication().getString(R.string.no_item));
            // State 2 is also what the content callback posts when no content text arrives and
            // nothing was loaded before.
            model.loadingState.setValue(2);
        }
    }

    public final Fragment createSubjectFragment() {
        Subject subject = viewModel.currentSubject();
        // Still null if no load has succeeded yet.
        Content content = viewModel.content;
        Fragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putSerializable("Subject", subject);
        args.putSerializable("Content", content);
        fragment.setArguments(args);
        return fragment;
    }
}
