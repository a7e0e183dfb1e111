/*
 * Two setters place a NewsAdapter and a NewsViewModelFactory into a NewsListFragment's rvAdapter
 * and viewModelFactory fields.
 */
package app.news;

public final class NewsMembersInjector {

    public static void injectLanguage(NewsListFragment instance, NewsAdapter language) {
        instance.rvAdapter = language;
    }

    public static void injectNews(NewsListFragment instance, NewsViewModelFactory news) {
        instance.viewModelFactory = news;
    }

}
