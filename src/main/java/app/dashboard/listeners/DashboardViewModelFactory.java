package app.dashboard.listeners;

public final class DashboardViewModelFactory extends i.q.y {
    public final ApiRequestBase repository;

    public DashboardViewModelFactory(ApiRequestBase apiRequestBase) {
        r.s.c.j_2.f(apiRequestBase, "repository");
        this.repository = apiRequestBase;
    }

    /**
     * Always returns a HomeViewModel on the given repository, whatever class is requested; the
     * cast is unchecked.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends i.q.v_2> T a(Class<T> cls) {
        r.s.c.j_2.f(cls, "modelClass");
        return (T) new HomeViewModel(this.repository);
    }
}
