/*
 * Maps a menu position to a web link for the site stored for the user. Four parallel arrays, one
 * per site, share the same position index, and getUrl reads the site id to pick one of them.
 */
package lt.velrilio.app.menu;

import android.content.Context;

import lt.velrilio.app.c.UserDataStore;

public abstract class Menus {

    public static abstract class MenuLinks {

        /**
         * All four arrays must keep the same length and entry order, because one position indexes
         * whichever array the site selects.
         */
        private static final String[] ltUrls = {
            "https://m.agency-lt.example/lt/isiminti-skelbimai",
            "https://m.agency-lt.example/lt/issaugotos-paieskos",
            "https://m.agency-lt.example/lt/nekilnojamas-turtas",
            "",
            "https://m.agency-lt.example/lt/biurai",
            "https://m.agency-lt.example/lt/brokeriai",
            "https://m.agency-lt.example/lt/karjera ",
            "http://agency-group.example/en/join-us/#landing",
            "https://m.agency-lt.example/lt/apie-mus"
        };

        private static final String[] lvUrls = {
                "http://m.agency-lv.example/lv/velmju-saraksts",
                "http://m.agency-lv.example/lv/saglabatie-meklejumi",
                "http://m.agency-lv.example/lv/nekustamais-ipasums",
                "",
                "http://m.agency-lv.example/lv/biroji",
                "http://m.agency-lv.example/lv/agenti",
                "http://m.agency-lv.example/lv/karjera",
                "http://agency-group.example/en/join-us/",
                "http://m.agency-lv.example/lv/par-mums-86"
        };

        private static final String[] esUrls = {
            "http://m.agency-es.example/es/lista-de-deseos",
            "http://m.agency-es.example/es/las-busquedas-guardadas",
            "http://m.agency-es.example/es/bienes-raices",
            "",
            "http://m.agency-es.example/es/oficinas",
            "http://m.agency-es.example/es/agentes",
            "http://m.agency-es.example/es/carrera",
            "http://agency-group.example/es/unirse/#landing",
            "http://m.agency-es.example/es/sobre-nosotros"
        };

        private static final String[] enUrls = {
            "http://m.agency-uk.example/en/wishlist",
            "http://m.agency-uk.example/en/saved-searches",
            " http://m.agency-uk.example/en/realty/",
            "",
            "http://m.agency-uk.example/en/real-estate-o48?template=contacts",
            "http://m.agency-uk.example/en/agents",
            "",
            "",
            "http://m.agency-uk.example/en/about-us"
        };

        public static String getUrl(Context context, int position){

            // A position past the end of any array returns an empty string. For example, position
            // 9 gives "" because every array has nine entries.
            if (position >= ltUrls.length || position >= lvUrls.length || position >= esUrls.length || position >= enUrls.length)
                return "";
            int siteId = UserDataStore.getInstance(context).getSite();
            // Site 2 uses lvUrls, 3 uses esUrls and 4 uses enUrls, and any other id falls back to
            // ltUrls. For example, site 3 with position 1 returns the Spanish saved-searches link.
            switch (siteId){
                case 2: return lvUrls[position];
                case 3: return esUrls[position];
                case 4: return enUrls[position];
                default: return ltUrls[position];
            }
        }
    }

}
