/*
 * Robolectric tests of the education tab, run against the test backend as a freshly signed-in
 * user. The first test walks MainActivity through chapters, a chapter's subjects and a subject's
 * contents, moves on to the next subject, then rebuilds the chapter list from the server to check
 * read counts and the header's continue-reading tap. The second loads the header image for the
 * chapter list's content. The third checks SubjectIndexer's position lookup on its own. Each UI
 * step waits with PlanTestSupport.until, because fragments and their lists arrive asynchronously.
 */
package app.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.lists.SubjectIndexer;
import app.plan.PlanTestSupport;
import backend.TestBackend;

/** Education tab: chapters, a chapter's subjects, reading one and going on to the next. */
@RunWith(RobolectricTestRunner.class)
public class EducationTest {

    @Before
    public void signIn() throws Exception {
        // Started before each test; it also returns the server's base address, which the image
        // test compares URLs against.
        TestBackend.start();
        // On a device the manifest's provider hands Picasso its context at start.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        PlanTestSupport.signIn(ApplicationProvider.getApplicationContext(), false);
        // Chapters cached for another test's user are not this user's.
        app.repository.ContentRepository.instance = null;
    }

    /**
     * Whichever fragment currently fills the main container; the tests poll it after each
     * navigation step.
     */
    private static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void readingASubjectMarksItReadAndNextOpensTheFollowingOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.selectNavItem(R.id.action_education);
        // The list's items must be loaded before a view holder for row 1 can be found and clicked.
        PlanTestSupport.until(() -> top(activity) instanceof ChaptersFragment
                && ((ChaptersFragment) top(activity)).items != null);
        ChaptersFragment chapters = (ChaptersFragment) top(activity);
        // Row 0 is the header; row 1 is the first chapter.
        ((app.ui.binding.AbstractProfileBinding) ((app.ui.BindingViewHolder) chapters.recyclerView.findViewHolderForAdapterPosition(1)).getBinding()).rootLayout.performClick();
        PlanTestSupport.until(() -> top(activity) instanceof SubjectsFragment
                && ((SubjectsFragment) top(activity)).items != null);
        SubjectsFragment subjects = (SubjectsFragment) top(activity);
        PlanTestSupport.idle();
        // A zero width would mean the list was never laid out, so no view holder would exist for
        // position 0.
        assertTrue(subjects.recyclerView.getWidth() > 0);
        ((app.ui.binding.SummaryBinding) ((app.ui.BindingViewHolder) subjects.recyclerView.findViewHolderForAdapterPosition(0)).getBinding()).rootLayout.performClick();
        PlanTestSupport.until(() -> top(activity) instanceof SubjectContentsFragment
                && ((SubjectContentsFragment) top(activity)).viewModel.content != null);
        SubjectContentViewModel model = ((SubjectContentsFragment) top(activity)).viewModel;
        // Position 0 was tapped, and the subjects list has no header row, so the first subject is
        // index 0.
        assertEquals(0, model.subjectIndex);
        // Captured before the tap so it can be compared once the model has moved on.
        String nextTitle = model.nextTitle.getValue();
        assertNotNull(nextTitle);

        ((SubjectContentsFragment) top(activity)).binding.titleTextView.performClick();
        // The move is asynchronous: both the new index and the end of loading are awaited before
        // the title is read.
        PlanTestSupport.until(() -> model.subjectIndex == 1 && !model.loading);
        assertEquals(nextTitle, model.currentSubject().title);
        // Marking the first subject read happens in the background after it has been left.
        PlanTestSupport.until(() -> model.chapter.subjects.get(0).isRead());
        // After a restart (no cached chapters) the server's list shows both opened subjects read.
        app.repository.ContentRepository.instance = null;
        // Switching to another tab and back builds a new ChaptersFragment, which the next wait
        // tells apart from the old one.
        activity.selectNavItem(R.id.action_profile);
        activity.selectNavItem(R.id.action_education);
        PlanTestSupport.until(() -> top(activity) instanceof ChaptersFragment && top(activity) != chapters
                && ((ChaptersFragment) top(activity)).items != null);
        // Subjects 0 and 1 were both opened, so the first chapter (row 1, after the header) counts
        // 2 completed.
        assertEquals(2, ((ChapterItem) ((ChaptersFragment) top(activity)).getItem(1)).completedCount);
        // The header's texts stand in its tap target, which continues reading.
        app.ui.binding.BaseFrameBinding header = (app.ui.binding.BaseFrameBinding) ((app.ui.BindingViewHolder)
                ((ChaptersFragment) top(activity)).recyclerView.findViewHolderForAdapterPosition(0)).getBinding();
        // A zero height would leave nothing to receive the click.
        assertTrue(header.container.getHeight() > 0);
        header.container.performClick();
        PlanTestSupport.until(() -> top(activity) instanceof SubjectContentsFragment);
    }

    @Test
    public void headerShowsTheNextSubjectsImageFromTheServerThroughPicasso() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.selectNavItem(R.id.action_education);
        PlanTestSupport.until(() -> top(activity) instanceof ChaptersFragment
                && ((ChaptersFragment) top(activity)).viewModel.content.getValue() != null);
        ChaptersFragment chapters = (ChaptersFragment) top(activity);
        // A detached view given a 320 by 160 frame, so the image load has a size to fit.
        android.widget.ImageView image = new android.widget.ImageView(activity);
        image.layout(0, 0, 320, 160);
        chapters.loadHeaderImage(image);
        // Picasso delivers the drawable asynchronously.
        PlanTestSupport.until(() -> image.getDrawable() != null);
        assertTrue(chapters.viewModel.content.getValue().getImageUrl().startsWith(TestBackend.start()));
    }

    @Test
    public void continuePositionIsCheckedAgainstTheLoadedChapters() {
        com.calralix.daran.core.model.response.Chapter chapter = new com.calralix.daran.core.model.response.Chapter();
        chapter.subjects = java.util.Arrays.asList(new com.calralix.daran.core.model.response.Subject());
        // One chapter holding one subject, so {0, 0} is the only valid position.
        SubjectIndexer indexer = new SubjectIndexer(java.util.Collections.singletonList(chapter));
        assertTrue(java.util.Arrays.equals(new int[]{0, 0}, indexer.toPosition(new int[]{0, 0})));
        // Subject index 1 is past that chapter's single subject.
        assertNull(indexer.toPosition(new int[]{0, 1}));
        // Chapter index 1 is past the single chapter.
        assertNull(indexer.toPosition(new int[]{1, 0}));
    }
}
