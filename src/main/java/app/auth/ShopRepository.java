package app.auth;

import app.repository.BaseRepository;

/**
 * The shop's data (plans, orders); its changes are posted on its event bus.
 */
public final class ShopRepository extends BaseRepository {
    private static final ShopRepository INSTANCE = new ShopRepository();

    public static ShopRepository getInstance() {
        return INSTANCE;
    }
}
