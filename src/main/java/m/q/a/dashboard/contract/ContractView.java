package m.q.a.dashboard.contract;

/**
 * Contract interface for Dashboard presentation.
 */
public interface ContractView {
}
