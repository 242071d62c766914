/*
 * Shows the education chapters as a list with a header row at position 0 and one row per chapter,
 * nested inside a wrapper layout. On view creation it gets a ChaptersViewModel, observes its
 * chapter items and content, and then calls onRetry. onRetry feeds the chapter list, from the
 * repository cache or from a network call, into an EducationObserver of kind 0, which builds the
 * view model's chapter items. createBinding inflates and styles a header or a chapter row by view
 * type, and onBindItem styles each bound position. The header's text and images depend on the view
 * model's allRead flag and selected subject.
 */
package app.chapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.api.BaseService;
import app.api.EducationChapterApi;
import app.api.EducationChapterService;
import app.repository.ChapterListCallback;
import app.repository.ContentRepository;
import app.ui.BaseListFragment;
import app.ui.BindingViewHolder;
import app.ui.actions.ClickListener;
import app.ui.binding.AbstractProfileBinding;
import app.ui.binding.ActionBinding2;
import app.ui.binding.BaseFrameBinding;
import app.common2.DimenUtil;
import app.common2.ShapeBuilder;

import com.calralix.daran.b2c.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class ChaptersFragment extends BaseListFragment<ViewDataBinding, ChapterItem> {

    /**
     * Assigned in onViewCreated. createBinding, onBindItem, loadHeaderImage and onRetry all read
     * it, so none of them may run before that.
     */
    public ChaptersViewModel viewModel;

    /**
     * Wrapper layout inflated in onCreateView. The base class's list view is added inside its
     * root, and this root is the view the fragment returns.
     */
    public ActionBinding2 binding;

    /**
     * View type of the header row only; getItemViewType returns 1 for every other position.
     */
    public final static int VIEW_TYPE_HEADER = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the list view first. It is then added as a child of the wrapper
        // root, so the returned view holds both.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup content = (ViewGroup) (binding = ActionBinding2.inflate(inflater, container, false)).getRoot();
        content.addView(view);
        animateOnLoad = false;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ViewModelProvider scoped to this fragment, so the same ChaptersViewModel instance is
        // returned for as long as the fragment's view model store lives.
        viewModel = new ViewModelProvider(this).get(ChaptersViewModel.class);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        // Both observers use the view's lifecycle, so they are removed when the view is destroyed.
        // They are attached before onRetry so that they receive its result.
        viewModel.chapterItems.observe(getViewLifecycleOwner(), new SwitchObserver(this, 0));
        viewModel.content.observe(getViewLifecycleOwner(), new ActionObserver(this, 0));
        onRetry();
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the list built by EducationObserver kind 0, whose first element is the header
        // item. For example, position 0 gives VIEW_TYPE_HEADER and position 3 gives 1, a chapter
        // row.
        return position == 0 ? VIEW_TYPE_HEADER : 1;
    }

    @Override
    public void onBindItem(BindingViewHolder<ViewDataBinding, ChapterItem> holder, int position) {
        // The header only reloads its image on each bind; its texts are set once in createBinding.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_HEADER) {
            BaseFrameBinding binding = (BaseFrameBinding) holder.getBinding();
            loadHeaderImage(binding.arrowView);
        } else {
            AbstractProfileBinding binding = (AbstractProfileBinding) holder.getBinding();
            // A new shape is built on every bind because the fill colour comes from the bound
            // item's colorRes while row bindings are reused for different items.
            ShapeBuilder builder = new ShapeBuilder();
            builder.setColor(requireContext(), holder.item.colorRes);
            builder.setCornerRadii(0, 4, 4, 0);
            builder.applyTo(binding.phoneView);
        }
    }

    public final void loadHeaderImage(final ImageView iv) {
        // Nothing is loaded until content has a value; the image URL is read from the current
        // content.
        if (viewModel.content.getValue() == null)
            return;
        // fit() resizes to the ImageView's measured bounds and centerInside keeps the whole image
        // visible. A 4 dp rounded-corner transformation, converted to pixels, is added before the
        // request is sent.
        RequestCreator request = Picasso.get().load(viewModel.content.getValue().getImageUrl());
        request.fit();
        request.centerInside();
        // rounded corners transformation
        vc.RoundedCornersTransformation transformation = new vc.RoundedCornersTransformation(DimenUtil.dpToPx(4.0F));
        /* Left out: the served Picasso keeps the request's builder private; transform() below does the same. The
           first commit added the transformation in place:
        w_2.a_2 requestBuilder = request.b;
        // A transformation with a null key is rejected up front rather than being added to the
        // request's list.
        if (transformation.b() == null)
            throw new IllegalArgumentException("Transformation key must not be null.");
        if (requestBuilder.h == null)
            requestBuilder.h = new ArrayList<>(2);
        requestBuilder.h.add(transformation);
        */
        request.transform(transformation);
        // Passed a null callback, so success and failure are not reported back. The request is
        // bound to the ImageView, so Picasso replaces any earlier request on the same view.
        request.into(iv, null);
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            BaseFrameBinding binding = BaseFrameBinding.inflate(getLayoutInflater(), parent, false);
            // The title falls back to the generic education string when every subject is read or
            // none is selected. Otherwise it shows the selected subject's title.
            binding.titleText.setText(viewModel.allRead ? viewModel.getApplication().getString(R.string.investment_education) :
                    (viewModel.getSelectedSubject() == null ? viewModel.getApplication().getString(R.string.investment_education) :
                            viewModel.getSelectedSubject().title));
            // Subtitle cases: the all-read hint takes priority, then the first-time hint when
            // nothing is selected, else the selected subject's text.
            binding.subtitleText.setText(viewModel.allRead ? viewModel.getApplication().getString(R.string.education_all_read_hint) :
                    (viewModel.getSelectedSubject() == null ? viewModel.getApplication().getString(R.string.education_first_time_hint) : viewModel.getSelectedSubject().text));
            // The icon and the arrow are decided separately. For example, with allRead true and a
            // subject selected, both are visible.
            binding.iconView.setVisibility(viewModel.allRead || viewModel.getSelectedSubject() == null ?
                    View.VISIBLE : View.GONE);
            // The arrow shows only when a subject is selected; onBindItem loads the content image
            // into it.
            binding.arrowView.setVisibility(viewModel.getSelectedSubject() == null ?
                    View.GONE : View.VISIBLE);

            // The bundled header drawable is loaded only in the same cases in which the icon is
            // visible.
            if (viewModel.allRead || viewModel.getSelectedSubject() == null) {
                RequestCreator request = Picasso.get().load(R.drawable.education_header_image);
                // fit() plus centerCrop anchored to Gravity.TOP fills the icon and trims the
                // bottom of the image rather than the top.
                request.fit();
                /* Left out: the served Picasso keeps the request's builder private; centerCrop() below does the same.
                   The first commit set it in place:
                w_2.a_2 requestBuilder = request.b;
                // Center crop and center inside exclude each other, so the request fails if center
                // inside was already set.
                if (requestBuilder.g)
                    throw new IllegalStateException("Center crop can not be used after calling centerInside");
                requestBuilder.e = true;
                // Gravity.TOP
                requestBuilder.f = 48;
                */
                request.centerCrop(android.view.Gravity.TOP);
                request.into(binding.iconView, null);
            }


            // Border and corner radius are applied once when the header is created, not on each
            // bind.
            int corner = getResources().getInteger(R.integer.corner_radius);
            ShapeBuilder builder = new ShapeBuilder();
            builder.setStrokeColor(requireContext(), R.color.colorThirdVariant);
            builder.setStrokeWidth(1);
            builder.setCornerRadius(corner);
            builder.applyTo(binding.container);

            binding.container.setOnClickListener(new ClickListener(this, 1));
            return binding;
        } else {
            AbstractProfileBinding binding = AbstractProfileBinding.inflate(getLayoutInflater(), parent, false);
            // The row root gets the resource radius on the first and last corner arguments, the
            // mirror of the (0, 4, 4, 0) pattern that onBindItem sets on phoneView.
            int oneDp = getResources().getInteger(R.integer.corner_radius);
            ShapeBuilder builder = new ShapeBuilder();
            builder.setCornerRadii(oneDp, 0, 0, oneDp);
            builder.applyTo(binding.rootLayout);
            binding.rootLayout.setOnClickListener(new ClickHandler(this, binding, 0));
            return binding;
        }
    }

    @Override
    public void onRetry() {
        // Loading state is updated before either data source is queried.
        updateLoadingState();
        ContentRepository repository = ContentRepository.getInstance(viewModel.getApplication());
        // A fresh LiveData is made on each call, so each retry has its own result channel.
        MutableLiveData chapters = new MutableLiveData<>();
        // A cached list is posted into the new LiveData without any network call. Only when the
        // cache is null is the chapter list requested.
        if (repository.cachedChapters != null) {
            repository.postCached(chapters);
        } else {
            EducationChapterService service;
            // The service singleton is read under the BaseService class lock.
            synchronized (BaseService.class) {
                service = EducationChapterService.INSTANCE;
            }
            ((EducationChapterApi) service.service).getChapterList()
                    .enqueue(new ChapterListCallback(repository, repository.context, chapters));
        }
        // observeForever is not tied to any lifecycle, so this observer stays registered after the
        // view is gone. Its target is the view model, not the fragment.
        chapters.observeForever(new EducationObserver(viewModel, 0));
    }


}
