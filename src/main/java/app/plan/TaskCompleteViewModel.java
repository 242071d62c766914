/*
 * Carries the completion screen's texts and navigation target, which TaskCompleteFragment copies
 * from its arguments; each stays null when there are no arguments.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class TaskCompleteViewModel extends AndroidViewModel {
	public String title;
	public String subtitle;
	public String actionTitle;
	public String goToNavigation;
	
	public TaskCompleteViewModel(Application application) {
		super(application);
	}
}
