/*
 * Renders one subject's content as an HTML page. It copies the Subject and Content from the
 * fragment arguments into a ContentViewModel and binds that view model to the layout. It then
 * builds a full HTML document and sets the string on the view model's html LiveData, which is
 * observed here. The page uses a right-to-left style with a bundled font. It also carries a script
 * that halves each image's width once the image loads and calls Android.getImageLink with the src
 * of a clicked image.
 */
package app.chapter;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.response.Content;
import com.calralix.daran.core.model.response.Subject;

import app.ui.binding.WebContentBinding;

public class ContentFragment extends Fragment {

    public ContentViewModel viewModel;
    public WebContentBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = WebContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ContentViewModel.class);
        // get content
        if (getArguments() != null) {
            Subject subject = (Subject) getArguments().getSerializable("Subject");
            Content content = (Content) getArguments().getSerializable("Content");
            // Only when a Subject argument is present are the content, title and reading time
            // copied into the view model. Otherwise they keep whatever values the view model
            // already held.
            if (subject != null) {
                viewModel.content = content;
                viewModel.title.setValue(subject.title);
                // The subject's readTime is formatted into the reading_time_minute_x string
                // resource.
                viewModel.readTime.setValue(viewModel.getApplication().getString(R.string.reading_time_minute_x, subject.readTime));
            }
        }
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        // The observer is registered before html is set below, so it receives the built page.
        viewModel.html.observe(getViewLifecycleOwner(), new SwitchObserver(this, 1));

        Content content = viewModel.content;
        // Without content text no page is built and html keeps its previous value.
        if (content == null || content.getContentText() == null)
            return;

        StringBuilder builder = new StringBuilder();

        // Html.fromHtml parses the content text, and String.valueOf turns the resulting Spanned
        // into its plain text, so only that text is appended into the body.
        builder.append("<html>")
                .append("<head>")
                .append("<style type=\"text/css\">")
                .append("@font-face {font-family: MyFont;")
                .append("src: url(\"file:///android_asset/fonts/iran_yekan_mobile_light.ttf\")}")
                .append("body {")
                .append("font-family: MyFont;")
                .append("font-size: 14px; direction: rtl; align: right; }")
                .append(" img{max-width:100%} p{line-height: 2.0; text-align: justify; text-justify: inter-word} ")
                .append("</style>")
                .append("</head>")
                .append("<body>")
                .append(String.valueOf(Html.fromHtml(content.getContentText())));

        // The script comes after the body text, so it runs once that content is in the document.
        // Each img gets a load handler that sets its width to half its rendered width, and a click
        // handler that sends its src to Android.getImageLink.
        builder.append(
                "<script type=\"text/javascript\">\n" +
                        "    var imageLink = \"\";\n" +
                        "    for(var i = 0; i < document.getElementsByTagName(\"img\").length; i++) {\n" +
                        "        var image = document.getElementsByTagName(\"img\")[i];\n" +
                        "        image.addEventListener(\"load\", function() {\n" +
                        "           var newSize = this.width / 2;\n" +
                        "           this.style.width = newSize;\n" +
                        "        } );\n" +
                        "        image.addEventListener(\"click\", function() {\n" +
                        "            imageLink = this.getAttribute(\"src\"); Android.getImageLink(imageLink);\n" +
                        "        } );\n" +
                        "    }\n" +
                        "</script>"
        );

        builder.append("</body>")
                .append("</html> ");

        // Runs on the main thread inside onViewCreated, so setValue can be used directly.
        viewModel.html.setValue(builder.toString());
    }
}
