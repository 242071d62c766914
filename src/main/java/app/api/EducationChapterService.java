/*
 * Singleton client for EducationChapterApi on the education base URL, which
 * EducationJourneyService also uses; only the INSTANCE field exposes it.
 */
package app.api;

import androidx.fragment.app.ServiceUrlBuilder;

public final class EducationChapterService extends BaseService<EducationChapterApi>
{
    public static final EducationChapterService INSTANCE;
    
    public EducationChapterService() {
        super(EducationChapterApi.class);
    }
    
    @Override
    public final String getGroupName() {
        final ServiceUrlBuilder builder = new ServiceUrlBuilder(1);
        builder.applyDefaults();
        builder.serviceName = "education";
        return builder.build();
    }
    
    static {
        INSTANCE = new EducationChapterService();
    }
}
