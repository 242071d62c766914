/*
 * Copies a chapter's title, text and counts into a display item and maps its type to a color
 * resource.
 */
package app.chapter;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.response.Chapter;

public final class ChapterItem {

  public String title;
  public String text;
  public int subjectCount;
  public int completedCount;
  public int colorRes;

  /**
   * Leaves every field at its default, null strings and zero counts and color.
   */
  public ChapterItem() {}

  public ChapterItem(Chapter chapter) {
    this.title = chapter.title;
    this.text = chapter.text;
    int type = chapter.type;
    this.subjectCount = chapter.subjectCount;
    this.completedCount = chapter.completedCount;
    // Types 0 to 3 get fixed colors, and any other type gets 0, meaning no color resource.
    switch (type) {
      case 0:
        this.colorRes = R.color.colorPrimaryVariant;
        break;
      case 1:
        this.colorRes = R.color.colorPrimary;
        break;
      case 2:
        this.colorRes = R.color.colorPrimaryBlend3;
        break;
      case 3:
        this.colorRes = R.color.colorSecondary;
        break;
      default:
        this.colorRes = 0;
    }
  }
}
