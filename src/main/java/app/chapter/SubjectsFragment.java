/*
 * Lists a chapter's subjects. The list view from BaseListFragment is placed inside this fragment's
 * own toolbar layout. The chapter is read from the arguments into a ChapterViewModel, the subject
 * rows are observed, and then the rows are built and posted. Each row binding gets a rounded
 * subtitle background and a click handler when it is created.
 */
package app.chapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseListFragment;
import app.ui.BindingViewHolder;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.response.Chapter;

import app.common2.ShapeBuilder;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.SummaryBinding;
import app.ui.binding.ToolbarBinding;

import java.util.ArrayList;

public class SubjectsFragment extends BaseListFragment<ViewDataBinding, SubjectItem> {

    public ChapterViewModel viewModel;

    public ToolbarBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View refreshView;

        // The parent's view is created first so it can be added as a child of this fragment's root
        // below.
        refreshView = super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.subjects_fragment, container,
                false, null);

        ((ViewGroup) binding.getRoot())
                .addView(refreshView);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ChapterViewModel model = new ViewModelProvider(this).get(ChapterViewModel.class);
        viewModel = model;

        Bundle args = getArguments();
        if (args != null) {
            // The chapter must be set before buildSubjectItems, which reads its subjects.
            Chapter chapter = model.chapter = (Chapter) args.getSerializable("Chapter");
            model.chapterTitle.setValue(chapter.title);
        }

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        viewModel.subjectItems.observe(getViewLifecycleOwner(), new EducationObserver(this, 1));
        buildSubjectItems();
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getLayoutInflater();
        SummaryBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.subjects_fragment_list_item, parent, false);

        // Each row's subtitle gets a background made from the colour resource, shape 1 and corner
        // radius 4. This is done once per created binding, not on every bind.
        ShapeBuilder shapeBuilder = new ShapeBuilder();
        shapeBuilder.setColor(requireContext(), R.color.colorThirdVariant);
        shapeBuilder.shape = 1;
        shapeBuilder.setCornerRadius(4);
        shapeBuilder.applyTo(itemBinding.subtitleView);

        // A new handler is made for each row binding and holds that binding.
        itemBinding.rootLayout.setOnClickListener(new ClickHandler(this, itemBinding, 1));
        return itemBinding;
    }

    /**
     * Rebuilds the whole row list from the chapter's subjects and posts it in one setValue, so
     * observers never see a partial list. An empty subject list posts an empty list.
     */
    public final void buildSubjectItems() {
        updateLoadingState();
        ChapterViewModel model = this.viewModel;
        ArrayList<SubjectItem> list = new ArrayList<>();
        int size = model.chapter.subjects.size();
        int i = 0;
        while (i < size) {
            SubjectItem item = new SubjectItem(model.chapter.subjects.get(i));
            // Incrementing before the assignment gives the first subject "1" and the third "3".
            i++;
            // Positions are shown 1-based.
            item.position = String.valueOf(i);
            list.add(item);
        }
        model.subjectItems.setValue(list);
    }

    @Override
    public final void onBindItem(BindingViewHolder<ViewDataBinding, SubjectItem> viewHolder, int position) {
    }

}
